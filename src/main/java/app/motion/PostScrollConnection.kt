/*
 * PostScrollConnection reports consumed delta and velocity through owner while enabled. When
 * disabled it returns zero from both calls.
 */
package app.motion

class PostScrollConnection(
    val owner: j1.t2_2,
    var enabled: Boolean,
) : v3.a_2 {
    override fun D0(
        available: Long,
        delta: Long,
        source: Int,
    ): Long {
        // Nothing is consumed either when owner.a.a() is true.
        if (!enabled || owner.a.a()) {
            return 0L
        }

        val consumed = owner.d(owner.g(delta))
        val initial = owner
        return initial.h(initial.d(owner.a.e(consumed)))
    }

    override suspend fun h0(
        available: Long,
        velocity: Long,
    ): a5.q_2 {
        if (!enabled) {
            return a5.q_2(0L)
        }
        // When owner.i is true, consumed is 0, and velocity is combined with it through a5.q_2.d.
        val consumed = if (owner.i) 0L else owner.a(velocity).a
        return a5.q_2(a5.q_2.d(velocity, consumed))
    }
}
