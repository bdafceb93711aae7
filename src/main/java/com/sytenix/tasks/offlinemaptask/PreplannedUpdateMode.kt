package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedUpdateMode

/**
 * The update modes for when online offline map areas are taken offline. Updates may occur anytime
 * you take an offline map or check for updates. This enumeration is designed for the offline map
 * areas taken from an online offline map task. This enumeration allows you to choose an update mode
 * when downloading a selected preplanned map area in the [DownloadPreplannedOfflineMapParameters].
 */
public sealed class PreplannedUpdateMode(
    internal val corePreplannedUpdateMode: CorePreplannedUpdateMode
) {
    /** Do not sync with feature services. */
    public object NoUpdates : PreplannedUpdateMode(CorePreplannedUpdateMode.NOUPDATES)

    /** Sync changes with [sync()][com.sytenix.mapping.offline.OfflineMapSyncTask.sync] and collect 
     * changes on feature layers showing edits by the current user after taking the map offline.*/
    public object SyncWithFeatureServices :
        PreplannedUpdateMode(CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES)

    /** Download any available scheduled updates. */
    public object DownloadScheduledUpdates :
        PreplannedUpdateMode(CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES)

    /**
     * Download scheduled updates and upload new features to the annotation feature collection coming
     * from the server. This mode is currently only supported for annotation layers.
     */
    public object DownloadScheduledUpdatesAndUploadNewFeatures :
        PreplannedUpdateMode(CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES)

    /**
     * Converts a core update mode to its singleton. Each object stores its core value, so
     * conversion in the other direction needs no lookup.
     */
    internal object Factory {
        /**
         * Returns the associated public [PreplannedUpdateMode] for the provided [corePreplannedUpdateMode].
         */
        fun convertToPublic(corePreplannedUpdateMode: CorePreplannedUpdateMode) =
            when (corePreplannedUpdateMode) {
                // PreplannedScheduledUpdatesOption.NoUpdates is a separate object from this one.
                // Each converts only from its own core enum.
                CorePreplannedUpdateMode.NOUPDATES -> NoUpdates
                CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES -> SyncWithFeatureServices
                CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES -> DownloadScheduledUpdates
                // An unmatched core mode throws IllegalArgumentException, so adding a mode
                // requires a new object and a branch here together.
                CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES -> DownloadScheduledUpdatesAndUploadNewFeatures
                else -> throw IllegalArgumentException("Could not convert internal CorePreplannedUpdateMode enum value to public type.")
            }
    }
}
