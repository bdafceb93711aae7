/*
 * Returns the sign of a Number argument as a Double: -1.0, 0.0 or 1.0.
 */
package app.flow3

import kotlin.math.sign

internal class SignFunction : (Any) -> Any {
    override fun invoke(argument: Any): Any {
        return sign((argument as Number).toDouble())
    }

    companion object {
        val SIGN = SignFunction()
    }
}
