/*
 * Stores the first value it receives in the shared reference, then stops collection by throwing
 * with itself as owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class ValueCapturingCollector(
    val valueRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        this.valueRef.element = value
        throw AbortFlowException(this)
    }
}
