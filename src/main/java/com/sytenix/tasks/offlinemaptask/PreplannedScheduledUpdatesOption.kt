package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedScheduledUpdatesOption

/**
 * Represents the option selected for a scheduled update download in the
 * [DownloadPreplannedOfflineMapParameters].
 */
public sealed class PreplannedScheduledUpdatesOption(
    internal val corePreplannedScheduledUpdatesOption: CorePreplannedScheduledUpdatesOption
) {
    /** Do not check for updates. */
    public object NoUpdates :
        PreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption.NOUPDATES)

    /** Download all available updates for the selected offline map area. */
    public object DownloadAllUpdates :
        PreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES)

    /**
     * Converts a core value to one of the two singleton objects, so callers can match on NoUpdates
     * or DownloadAllUpdates directly.
     */
    internal object Factory {
        /**
         * Returns the associated public [PreplannedScheduledUpdatesOption] for the provided [corePreplannedScheduledUpdatesOption].
         */
        fun convertToPublic(corePreplannedScheduledUpdatesOption: CorePreplannedScheduledUpdatesOption) =
            when (corePreplannedScheduledUpdatesOption) {
                // Any core value other than these two throws IllegalArgumentException instead of
                // defaulting to NoUpdates.
                CorePreplannedScheduledUpdatesOption.NOUPDATES -> NoUpdates
                CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES -> DownloadAllUpdates
                else -> throw IllegalArgumentException("Could not convert internal CorePreplannedScheduledUpdatesOption enum value to public type.")
            }
    }
}
