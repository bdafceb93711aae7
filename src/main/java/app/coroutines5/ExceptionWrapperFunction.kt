/*
 * Wraps any argument, null included, in a ReferenceErrorValue.
 */
package app.coroutines5

import app.flow3.ReferenceErrorValue

internal class ExceptionWrapperFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = ReferenceErrorValue(p1)
}
