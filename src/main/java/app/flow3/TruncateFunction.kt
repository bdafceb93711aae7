/*
 * Truncates a Number toward zero, so 2.7 gives 2.0 and -2.7 gives -2.0. NaN and infinities come
 * back unchanged.
 */
package app.flow3

import kotlin.math.ceil
import kotlin.math.floor

internal object TruncateFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = ((p1 as Number).toDouble()).let { if (it.isNaN() || it.isInfinite()) it else if (it > 0) floor(it) else ceil(it) }
}
