/*
 * Wraps any value in a TypeErrorValue through the invoke operator.
 */
package app.coroutines5

import app.flow3.TypeErrorValue

object ValueResultFactory {
    operator fun invoke(value: Any?): TypeErrorValue {
        return TypeErrorValue(value)
    }
}
