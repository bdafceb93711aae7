package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineUpdateAvailability

/**
 * Represents the status of associated updates for the mobile map package.
 *
 * @param coreOfflineUpdateAvailability The core internal form of OfflineUpdateAvailability
 */
public sealed class OfflineUpdateAvailability
/**
 * Each case is a singleton that holds exactly one core value, so callers can compare with == or
 * is, and a when over the three cases is exhaustive.
 */
constructor(internal val coreOfflineUpdateAvailability: CoreOfflineUpdateAvailability) {

    /**
     * The updates are available to download.
     */
    public object Available : OfflineUpdateAvailability(CoreOfflineUpdateAvailability.AVAILABLE)

    /**
     * The offline updates are not available.
     */
    public object None : OfflineUpdateAvailability(CoreOfflineUpdateAvailability.NONE)

    /**
     * The offline updates are indeterminate.
     */
    public object Indeterminate : OfflineUpdateAvailability(CoreOfflineUpdateAvailability.INDETERMINATE)

    // The Factory maps core values back to the singletons rather than creating new instances.
    internal object Factory {
        /**
         * Returns the [OfflineUpdateAvailability] from the [CoreOfflineUpdateAvailability].
         *
         * @param coreOfflineUpdateAvailability the internal [CoreOfflineUpdateAvailability]
         */
        fun convertToPublic(coreOfflineUpdateAvailability: CoreOfflineUpdateAvailability): OfflineUpdateAvailability {
            // Any core constant not listed here falls to else and throws. A new core value needs a
            // matching object and branch.
            return when (coreOfflineUpdateAvailability) {
                CoreOfflineUpdateAvailability.AVAILABLE -> Available
                CoreOfflineUpdateAvailability.NONE -> None
                CoreOfflineUpdateAvailability.INDETERMINATE -> Indeterminate
                else -> throw IllegalArgumentException("Could not convert internal " +
                        "CoreOfflineUpdateAvailability enum value to public type.")
            }
        }
    }
}
