/*
 * Models the JavaScript undefined value as a JsValue whose operations return fixed results or
 * delegate; callers share the UNDEFINED instance.
 */
package app.flow3

import app.eval.FlowContext
import app.util.ValueOperations

class UndefinedValue2 : JsValue {
    override val type: String get() = "undefined"
    override fun toPrimitive(runtime: FlowContext): Any? = this
    override suspend fun toObject(runtime: FlowContext): Any = UNDEFINED
    override suspend fun assign(value: JsValue, runtime: FlowContext): Any = true
    override suspend fun set(runtime: FlowContext, strict: Boolean): Any = Unit
    /**
     * Delegates to ValueOperations.putDefault with this value as the receiver.
     */
    override suspend fun put(key: JsValue, runtime: FlowContext): Any = ValueOperations.putDefault(this, key, runtime)
    /**
     * Raises an error through the context rather than returning a result.
     */
    override suspend fun remove(key: JsValue, runtime: FlowContext): Any = runtime.throwError(runtime.createError("Can't read properties of undefined"))
    override fun toString(): String = "undefined"

    companion object {
        val UNDEFINED: UndefinedValue2 = UndefinedValue2()
    }
}
