package com.sytenix.tasks

import com.sytenix.internal.jni.CoreServicePollingDelay

/**
 * The delay used between polls of a service for job updates.
 */
public sealed class ServicePollingDelay private constructor(
    internal val coreServicePollingDelay: CoreServicePollingDelay
) {
    /**
     * The polling delay is immediate. A new request to the server is made right after the
     * last response.
     */
    public object NoDelay : ServicePollingDelay(CoreServicePollingDelay.NODELAY)

    /**
     * Between each poll, there is a progressively longer delay.
     */
    public object IncreasingDelay : ServicePollingDelay(CoreServicePollingDelay.INCREASINGDELAY)

    internal object Factory {
        /**
         * Only the two delay modes are mapped. Any other core value throws
         * IllegalArgumentException, so adding a core mode requires a matching public object and
         * branch.
         */
        fun convertToPublic(coreServicePollingDelay: CoreServicePollingDelay): ServicePollingDelay =
            when (coreServicePollingDelay) {
                CoreServicePollingDelay.INCREASINGDELAY -> IncreasingDelay
                CoreServicePollingDelay.NODELAY -> NoDelay
                else -> throw IllegalArgumentException("Could not convert internal CoreServicePollingDelay enum value to public type.")
            }
    }
}
