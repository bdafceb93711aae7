/*
 * Calls one of four handlers on the owner's shared state, chosen by kind, and returns whether it
 * acted. Kinds 0 and 2 reapply text through applyText, and kind 0 first sets two flags. Kind 1
 * appends to the given list. Kind 3 inserts text.
 */
package app.dispatch2

class GeodatabaseElementLambda(
    val owner: GeoprocessingElementLambda,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The second argument is never stored, and this constructor always selects kind 3.
     */
    constructor(owner: GeoprocessingElementLambda, x: k4.x_2) : this(owner, 3)

    /**
     * The argument is cast to the type its handler expects, so passing the wrong argument for a
     * kind throws ClassCastException.
     */
    override fun invoke(o1: Any?): Any? = when (kind) {
        0 -> invoke0(o1 as n4.g_2)
        1 -> invoke1(o1 as MutableList<Any?>)
        2 -> invoke2(o1 as n4.g_2)
        else -> invoke3(o1 as n4.g_2)
    }

    private fun invoke0(g: n4.g_2): Boolean {
        owner.state.t.value = true
        owner.state.s.value = true
        GeoprocessingElementLambda.applyText(
            owner.state,
            ui.resources.X,
            owner.readOnly,
            owner.enabled,
        )
        return true
    }

    private fun invoke1(list: MutableList<Any?>): Boolean {
        // If owner.state.d() yields null, the list is left unchanged and false is returned.
        return if (owner.state.d() != null) {
            val message = owner.state.d()!!
            list.add(message.a)
            true
        } else {
            false
        }
    }

    private fun invoke2(g: n4.g_2): Boolean {
        GeoprocessingElementLambda.applyText(
            owner.state,
            ui.resources.X,
            owner.readOnly,
            owner.enabled,
        )
        return true
    }

    private fun invoke3(g: n4.g_2): Boolean {
        // Text is only inserted when the owner is enabled and not read-only; otherwise false is
        // returned.
        return if (!owner.readOnly && owner.enabled) {
            val callback = owner.state.e
            if (callback != null) {
                val args = listOf<s4.g_2>(s4.i(), s4.a_2(g, 1))
                val message = owner.state.d.o(args)
                callback.a(null, message)
                owner.state.v.invoke(message)
            } else {
                // Replaces the selected range with the text and places the cursor after it.
                val selection = owner.value.b
                // The selection Long holds the start in its high 32 bits and the end in its low 32
                // bits. For example, start 2, end 5 and text "ab" replace characters 2 to 4 and
                // put the cursor at 4.
                val detail = owner.value.a.X.replaceRange(
                    (selection shr 32).toInt(),
                    (selection and 0xFFFFFFFFL).toInt(),
                    g,
                )
                val cursor = (owner.value.b shr 32).toInt() + g.length
                owner.state.v.invoke(
                    s4.x_2(
                        n4.e0_2.b(cursor, cursor),
                        detail,
                        4,
                    ),
                )
            }
            true
        } else {
            false
        }
    }
}
