/*
 * Turns one stored source into a flow, and kind sets how collect reads it: 0 emits each element of
 * an iterable in order, 1 runs a suspend block on a context-checking collector, and any other kind
 * hands a u0_2 adapter to the z_2 source's collect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import flow.u0_2
import flow.z_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class FlowWrapper(
    val flowBlock: Any?,
    val kind: Int
) : Flow<Any?> {

    /**
     * Building from a block fixes kind at 1, the path that runs it.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val values = flowBlock as Iterable<Any?>
                for (v in values) {
                    collector.emit(v)
                }
            }
            1 -> {
                // Emissions from the block are checked against the collecting context
                val producer = SafeCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val block = flowBlock as suspend FlowCollector<Any?>.() -> Unit
                    block.invoke(producer)
                } finally {
                    // This sits in finally so the intercepted state is released even when the
                    // block throws.
                    producer.releaseIntercepted()
                }
            }
            else -> {
                val source = flowBlock as z_2
                source.collect(u0_2(collector, 1))
            }
        }
    }
}
