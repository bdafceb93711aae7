package app.error2

import content.empty.ErrorCategory
import app.bridge.SentRequest

/**
 * Error-handling coroutine that maps the failure and runs the registered handlers.
 */
class ErrorHandlerSuspendLambda(
    private val handlers: List<Any?>,
    private val caseId: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        val request = first as SentRequest
        val cause = second as Throwable
        // Handlers get the unwrapped cause, and that unwrapped value is returned instead of the
        // original throwable.
        val t = ErrorCategory.unwrap(cause)
        run(handlers, t, request)
        return t
    }
}
