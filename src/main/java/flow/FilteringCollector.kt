/*
 * Records the first emitted value that passes the predicate in the shared reference, then stops
 * collection by throwing with itself as owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FilteringCollector(
    val predicate: suspend (Any?) -> Boolean,
    val valueRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val passed = predicate.invoke(value)
        // A failing value returns normally, so collection goes on.
        if (passed) {
            this.valueRef.element = value
            throw AbortFlowException(this)
        }
    }
}
