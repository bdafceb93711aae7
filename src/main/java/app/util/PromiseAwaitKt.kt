/*
 * Suspends until the Job finishes. When the Job ended by cancellation, it rethrows the underlying
 * failure so callers see the real error rather than a bare cancellation.
 */
@file:JvmName("PromiseAwaitKt")
package app.util

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

@OptIn(InternalCoroutinesApi::class)
suspend fun Job.awaitPromise() {
    // join itself does not throw when the Job fails or is cancelled, so the outcome is checked
    // afterwards.
    join()
    if (isCancelled) {
        val failCause = try {
            getCancellationException()
        } catch (t: Throwable) {
            // If the cancellation exception cannot be read, a new CancellationException is thrown
            // with that error attached as its cause.
            throw CancellationException("Promise was rejected or cancelled").apply { initCause(t) }
        }
        val cause = failCause.cause
        // A failed Job carries its error as the cause and that error is thrown; a plain
        // cancellation throws the cancellation exception itself.
        throw (cause ?: failCause)
    }
}
