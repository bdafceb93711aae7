/*
 * Combines and splits a single coroutine context element with keys or other contexts.
 */
package app.util

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineContextUtils {
    fun CoroutineContext.Element.getElement(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (this.key == key) this else null

    fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    fun CoroutineContext.Element.plusContext(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else
            context.fold<CoroutineContext>(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // If the accumulator held only this key, the incoming element simply replaces it.
                if (removed === EmptyCoroutineContext) element
                else {
                    // Keeps the continuation interceptor as the last element.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element)
                    else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // For example, with an interceptor as receiver plus a Job, removed is the
                        // interceptor and left is empty. The result is CombinedContext(job,
                        // interceptor).
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
}
