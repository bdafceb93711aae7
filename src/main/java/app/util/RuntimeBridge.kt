package app.util

import app.motion.ResumableBlock
import app.eval.FlowContext
import app.eval.Invocable
import app.flow3.JsValue

fun createRuntimeWrapper(script: Invocable, runtime: FlowContext): ResumableBlock {
    return ResumableBlock(script, runtime, null, 17)
}

/**
 * Binds [callable] to [thisValue] and calls the result with [list] as arguments.
 */
suspend fun invokeWithInput(callable: Invocable, thisValue: JsValue, list: List<Any?>, runtime: FlowContext): Any? {
    // The binding is made for each invocation, so [thisValue] applies only to this call.
    return callable.bind(thisValue, kotlin.collections.emptyList<Any?>()).call(list, runtime)
}
