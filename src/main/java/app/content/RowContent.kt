package app.content

class RowContent(
    val topPadding: Float,
    val content: ((Any?, Any?) -> Any?)?,
    val kind: Int,
) : (q2.p_2, Int) -> Unit {

    // Box with the given top padding around the slot content.
    override fun invoke(composer: q2.p_2, changed: Int) {
        // Kind 0 and every other value build the same padded box. They differ only in how content
        // is called and whether an extra b0/p(false) pair is emitted.
        val kind = this.kind
        when (kind) {
            0 -> {
                // shouldCompose is false only when the low two bits equal 2. For example, changed
                // 2 or 6 gives false, while 3 gives true.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as q2.t_2
                if (composerImpl.R(changed and 1, shouldCompose)) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                        c3.o_2.c,
                        0.0f,
                        topPadding,
                        0.0f,
                        0.0f,
                        13
                    )
                    val boxPolicy = n1.n_2.d(c3.c_2.c, false)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = c3.a_2.c(paddedModifier, composerImpl)
                    val nodeFactory = c4.i.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    q2.c_2.A(boxPolicy, composerImpl, c4.i.f)
                    q2.c_2.A(locals, composerImpl, c4.i.e)
                    val setKeyHash = c4.i.g
                    if (composerImpl.S || composerImpl.O() != keyHash) {
                        aa.q_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    q2.c_2.A(materialized, composerImpl, c4.i.d)
                    // Kind 0 dereferences content with !!, so a null content throws
                    // NullPointerException. Callers must pass a non-null slot for this kind.
                    content!!.invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.U()
                }
            }

            else -> {
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as q2.t_2
                if (composerImpl.R(changed and 1, shouldCompose)) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                        c3.o_2.c,
                        0.0f,
                        topPadding,
                        0.0f,
                        0.0f,
                        13
                    )
                    val boxPolicy = n1.n_2.d(c3.c_2.c, false)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = c3.a_2.c(paddedModifier, composerImpl)
                    val nodeFactory = c4.i.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    q2.c_2.A(boxPolicy, composerImpl, c4.i.f)
                    q2.c_2.A(locals, composerImpl, c4.i.e)
                    val setKeyHash = c4.i.g
                    if (composerImpl.S || composerImpl.O() != keyHash) {
                        aa.q_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    q2.c_2.A(materialized, composerImpl, c4.i.d)
                    // Any kind other than 0 accepts a null content. It then opens key -2132170179
                    // with nothing inside.
                    val slot = content
                    if (slot != null) {
                        composerImpl.b0(-2113478264)
                        slot.invoke(composerImpl, 0)
                    } else {
                        composerImpl.b0(-2132170179)
                    }
                    // This closes whichever b0 branch ran. The p(true) below matches the f0 above.
                    composerImpl.p(false)
                    composerImpl.p(true)
                } else {
                    composerImpl.U()
                }
            }
        }
    }
}
