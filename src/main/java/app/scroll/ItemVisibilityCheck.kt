/*
 * Wraps one visibility test as a Condition; isMet asks owner again, on each call, whether index is
 * visible in the current stateRef value.
 */
package app.scroll

import app.dispatch.Condition
import kotlin.jvm.internal.Ref

internal class ItemVisibilityCheck(
    private val owner: GeodatabaseElementLambda,
    private val stateRef: Ref.ObjectRef<SelectionResult>,
    val index: Int
) : Condition {
    override fun isMet(): Boolean {
        return owner.isItemVisible(stateRef.element, index)
    }
}
