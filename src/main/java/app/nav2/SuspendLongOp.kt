package app.nav2

import app.eval.FlowContext
import app.flow3.JsValue
import app.flow3.JsValues

/**
 * Long bitwise and shift operators. Selector ordering:
 *   0=xor 1=ushr 2=shr 3=shl 4=and 5=and 6=or.
 */
suspend fun FlowContext.longOp(
    idx: Int,
    l: JsValue,
    r: JsValue,
): JsValue {
    val a = (evaluateLong(l) as Number).toLong()
    val b = evaluateLong(r) as Number
    val op1 = when (idx) {
        0 -> a xor b.toLong()
        // Long shifts use only the low six bits of the count, so shifting by 64 leaves a
        // unchanged.
        1 -> a ushr b.toInt()
        2 -> a shr b.toInt()
        3 -> a shl b.toInt()
        4 -> a and b.toLong()
        5 -> a and b.toLong()
        else -> a or b.toLong()
    }
    return JsValues.of(op1)
}
