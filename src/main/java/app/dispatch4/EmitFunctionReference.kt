/*
 * Holds a suspend reference that calls emit on the collector passed first.
 */
package app.dispatch4

import kotlinx.coroutines.flow.FlowCollector

// Function reference to FlowCollector.emit
internal object EmitFunctionReference {
    val EMIT: suspend (FlowCollector<Any?>, Any?) -> Unit = FlowCollector<Any?>::emit
}
