/*
 * Holds the suspended state of awaitDragEvent, namely its resumed result, label, pointer change
 * and saved reference, and re-enters that function when resumed.
 */
package app.motion

import app.continuations.BindCarrierContinuation
import app.input.PointerChange
import kotlin.coroutines.Continuation

// Resumes the suspended drag-event wait with the delivered result.
class DragContinuation(
    completion: Continuation<Any?>?
) : BindCarrierContinuation(completion) {
    @JvmField
    var spilledRef: kotlin.jvm.internal.f0_2? = null

    @JvmField
    var savedResult: Any? = null

    @JvmField
    var resultLabel: Int = 0

    @JvmField
    var pointerChange: PointerChange? = null

    public override fun invokeSuspend(result: Any?): Any? {
        savedResult = result
        // The sign bit is set while the lower label bits are kept, before control re-enters
        // awaitDragEvent with this object.
        this.resultLabel = this.resultLabel or Int.MIN_VALUE
        return DragGestures.awaitDragEvent(null, 0L, this)
    }
}
