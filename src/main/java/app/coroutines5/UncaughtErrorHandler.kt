/*
 * Defines a named callable whose default msg is an "Uncaught <name>" error and whose function body
 * wraps make. handleUncaught applies make to the first argument, or to the plain "Uncaught <name>"
 * string when none is passed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines5

import app.eval.FlowContext
import app.eval.FunctionExpression
import app.flow3.JsBooleanLike
import app.flow3.JsEnvironment
import app.flow3.createError
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.util.init

internal open class UncaughtErrorHandler(
    name: String,
    scope: JsEnvironment,
    private val make: (Any?) -> Any?,
) : JsBooleanLike(name, listOf(init("msg", ConstantValue("Uncaught $name".createError()))), FunctionExpression(SuspendLambda(make, null, 18)), scope = scope) {
    override suspend fun handleUncaught(args: List<Any?>, context: FlowContext) = make(args.getOrElse(0) { "Uncaught $name" })
}
