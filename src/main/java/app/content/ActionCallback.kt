/*
 * Runs a stored action in response to a callback that passes a receiver, which is ignored; first
 * it calls i3.h_2.a with the stored controller.
 */
package app.content

import w1.x0_2

class ActionCallback(
    val controller: i3.h_2,
    val action: () -> Any?,
    val kind: Int,
) : (x0_2) -> Unit {

    // Every variant clears the controller, then runs the action.
    override fun invoke(receiver: x0_2) {
        val kind = this.kind
        // All four branches are identical, so the value of kind never changes the outcome, and the
        // action's return value is discarded.
        when (kind) {
            0 -> {
                i3.h_2.a(controller)
                action()
            }

            1 -> {
                i3.h_2.a(controller)
                action()
            }

            2 -> {
                i3.h_2.a(controller)
                action()
            }

            else -> {
                i3.h_2.a(controller)
                action()
            }
        }
    }
}
