/*
 * A single shared value that accepts writes without storing anything and lists no keys. Its
 * prototype is UndefinedValue2.
 */
package app.flow3

import app.eval.FlowContext

internal object UndefinedValue : JsValue {
    /**
     * The type string is "object", not "undefined".
     */
    override val type: String
        get() = "object"

    override suspend fun prototype(context: FlowContext): Any = UndefinedValue2

    override suspend fun remove(key: JsValue?, context: FlowContext): Any = super.remove(key, context)

    override suspend fun put(key: JsValue, context: FlowContext): Any = super.put(key, context)

    override suspend fun assign(key: JsValue, context: FlowContext): Any {
        return true
    }

    override suspend fun set(context: FlowContext, operation: Boolean): Any = emptyList<JsValue>()
    /**
     * Reduces to itself, so code that converts it to a primitive gets the same object back.
     */
    override fun toPrimitive(runtime: FlowContext): Any = this
}
