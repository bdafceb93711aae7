/*
 * Returns the hyperbolic tangent of a Number as a Double; a non-Number argument throws
 * ClassCastException.
 */
package app.flow3

import kotlin.math.tanh

internal object TanhFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = tanh((p1 as Number).toDouble())
}
