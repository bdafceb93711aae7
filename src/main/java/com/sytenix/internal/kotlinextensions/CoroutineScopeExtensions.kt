package com.sytenix.internal.kotlinextensions

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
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
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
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
    val context = SupervisorJob() + coroutineDispatcher + exceptionHandler
    return CoroutineScope(context)
}
