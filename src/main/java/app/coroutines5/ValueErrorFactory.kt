/*
 * Wraps any value in a SyntaxErrorValue whose second argument is null.
 */
package app.coroutines5

import app.flow3.SyntaxErrorValue

object ValueErrorFactory {
    operator fun invoke(value: Any?): SyntaxErrorValue {
        return SyntaxErrorValue(value, null)
    }
}
