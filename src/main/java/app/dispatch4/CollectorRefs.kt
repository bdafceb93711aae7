/*
 * Exposes the emit reference as a plain three-argument function whose last parameter is the
 * continuation.
 */
package app.dispatch4

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

internal object CollectorRefs {
    @Suppress("UNCHECKED_CAST")
    val emitFunction: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        EmitFunctionReference.EMIT as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
