/*
 * Holds two comparison helpers. One orders two values by their string forms. The other decides
 * equality with valuesEqual, and when that fails it checks whether both sides reduce to NaN.
 */
package app.flow3

import app.eval.FlowContext
import app.util.valuesEqual

internal object ComparisonContinuation {
    /**
     * Both sides go through the runtime's string conversion, and the sign of the result gives the
     * order, so "a" against "b" gives a negative Double.
     */
    suspend fun compareStrings(runtime: FlowContext, thisValue: JsValue, args: JsValue): Any {
        val str1 = runtime.asString(thisValue) as String
        val str2 = runtime.asString(args) as String
        return str1.compareTo(str2).toDouble()
    }

    // Two NaN values also count as equal here.
    suspend fun compareValues(context: FlowContext, args: List<JsValue?>): Any = if (valuesEqual(args[0], args[1], context)) {
        BooleanValue(true)
    } else {
        // This step is reached only when valuesEqual said no, so true here means both primitives
        // are NaN.
        val left = args[0]?.toPrimitive(context)
        val right = args[1]?.toPrimitive(context)
        BooleanValue(left is Double && left.isNaN() && right is Double && right.isNaN())
    }
}
