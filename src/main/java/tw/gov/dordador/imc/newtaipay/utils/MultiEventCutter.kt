package tw.gov.dordador.imc.newtaipay.utils

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Each call builds a new cutter with its own timer, so throttling only works if one instance is
 * reused.
 */
fun MultipleEventsCutter.Companion.get(duration: Long = 300L): MultipleEventsCutter {
    return MultipleEventsCutterImpl(duration)
}

/**
 * Runs an event only if at least [duration] milliseconds have passed since the last one ran.
 */
@OptIn(ExperimentalTime::class)
private class MultipleEventsCutterImpl(val duration: Long = 300L) : MultipleEventsCutter {
    private var lastEventTimeMs: Long = 0L
    private val now get() = Clock.System.now().toEpochMilliseconds()

    override fun processEvent(event: () -> Unit) {
        // lastEventTimeMs starts at 0, so the first call runs unless duration exceeds the current
        // epoch milliseconds.
        if (now - lastEventTimeMs >= duration) {
            event.invoke()
            // Stamped after the event finishes. If it throws, no stamp is kept and the next call
            // can run.
            lastEventTimeMs = now
        }
    }
}
