/*
 * Returns the arc cosine in radians of a Number as a Double; a non-Number argument throws
 * ClassCastException.
 */
package app.flow3

import kotlin.math.acos

internal object AcosFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = acos((p1 as Number).toDouble())
}
