/*
 * Time-window throttle that runs an event only if duration milliseconds have passed since the last
 * run finished.
 */
package tw.gov.dordador.imc.newtaipay.utils

import kotlin.time.Clock

/**
 * Cuts multiple events and lets only the first one to be processed.
 */
internal class MultipleEventsCutterImpl(val duration: Long = 300L) : MultipleEventsCutter {
    private var lastEventTimeMs: Long = 0

    private fun getNow() = Clock.System.now().toEpochMilliseconds()

    override fun processEvent(event: () -> Unit) {
        // The first call passes because lastEventTimeMs starts at 0.
        if (getNow() - lastEventTimeMs >= duration) {
            event.invoke()
            lastEventTimeMs = getNow()
        }
    }
}
