/*
 * Lets coroutines suspend until the first layout change. onLayoutChanged resumes every parked
 * continuation once and closes the object, so later awaits return at once and later layout events
 * are ignored.
 */
package app.scroll

import app.dispatch.LayoutListener
import app.layout.LayoutPosition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SuspendingWaiters : LayoutListener {
    private val waiters = mutableListOf<Continuation<Unit>>()
    private var isClosed = false

    suspend fun await() {
        if (isClosed) return
        var continuation: Continuation<Unit>? = null
        try {
            suspendCancellableCoroutine { continuation = it; waiters.add(it) }
        } finally {
            // Removing in finally also runs on cancellation, so a cancelled waiter is never
            // resumed later.
            waiters.remove(continuation)
        }
    }

    override fun onLayoutChanged(e : LayoutPosition) {
        if (isClosed) return
        isClosed = true
        for (i in waiters.indices) {
            waiters[i].resume(Unit)
        }
        waiters.clear()
    }
}
