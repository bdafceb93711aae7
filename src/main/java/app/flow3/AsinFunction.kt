/*
 * Returns the arc sine in radians of a Number as a Double; a non-Number argument throws
 * ClassCastException.
 */
package app.flow3

import kotlin.math.asin

internal object AsinFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = asin((p1 as Number).toDouble())
}
