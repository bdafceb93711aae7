/*
 * Drops calls arriving within 300 ms of the last completed event; the timestamp is taken after the
 * event returns.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)
package app.location

/** Runs an event at most once every 300 ms. */
class ThrottledInvoker {
    private var lastInvokedAt = 0L

    fun invokeThrottled(event: () -> Unit) {
        val now = kotlin.time.Clock.System.now().toEpochMilliseconds()
        if (now - lastInvokedAt >= 300L) {
            event()
            lastInvokedAt = kotlin.time.Clock.System.now().toEpochMilliseconds()
        }
    }
}
