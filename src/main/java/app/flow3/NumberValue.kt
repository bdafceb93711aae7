/*
 * Wraps a Number as a JsObject of class "Number". toPrimitive, hashCode and toString all read the
 * wrapped number unchanged.
 */
package app.flow3

import app.eval.FlowContext
import app.eval.ValueHolder

internal class NumberValue(number: Number) : JsObject("Number"), ValueHolder {
    override fun toPrimitive(runtime: FlowContext): Any = value

    override val value: Number = number

    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()
}
