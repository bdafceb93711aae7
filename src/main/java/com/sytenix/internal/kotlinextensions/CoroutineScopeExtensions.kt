package com.sytenix.internal.kotlinextensions

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a [CoroutineScope] with a [SupervisorJob].
 *
 * @param coroutineDispatcher the coroutine dispatcher to execute coroutines on. Defaults to [Dispatchers.Default]
 * @param exceptionHandler the exception handler to handle exceptions that reach the scope. Defaults to an
 * [CoroutineExceptionHandler] that re-throws the exception immediately.
 * @return a new [CoroutineScope] with a [SupervisorJob] and the specified dispatcher and exception handler
 */
internal fun createSupervisorScope(
    context: CoroutineContext = Dispatchers.Default,
    exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Rethrowing means an uncaught child failure is not absorbed here; it escapes the
            // handler instead.
            throw exception
        }
    }
): CoroutineScope {
    // SupervisorJob stops one child's failure from cancelling its siblings or the scope, so each
    // failure reaches the handler on its own.
    // A Job in the given context becomes the parent of the scope's SupervisorJob.
    return CoroutineScope(SupervisorJob(context[Job]) + context.minusKey(Job) + exceptionHandler)
}
