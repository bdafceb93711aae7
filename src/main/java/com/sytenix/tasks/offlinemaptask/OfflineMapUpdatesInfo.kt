package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapUpdatesInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Properties of the sync/updates info associated with the offline map (downloaded).
 *
 * @param coreOfflineMapUpdatesInfo - The core internal form of OfflineMapUpdatesInfo
 */
public class OfflineMapUpdatesInfo
/**
 * Every getter reads the core object when it is accessed. The two availability getters throw
 * IllegalArgumentException when the core returns a value that OfflineUpdateAvailability.Factory
 * cannot map.
 */
internal constructor(internal val coreOfflineMapUpdatesInfo: CoreOfflineMapUpdatesInfo) {

    /**
     * Determines download availability of all updates.
     */
    public val downloadAvailability: OfflineUpdateAvailability
        get() = OfflineUpdateAvailability.Factory.convertToPublic(coreOfflineMapUpdatesInfo.downloadAvailability)

    /**
     * The download size of the scheduled updates.
     */
    public val scheduledUpdatesDownloadSize: Long
        get() = coreOfflineMapUpdatesInfo.scheduledUpdatesDownloadSize

    /**
     * Determines upload availability of all updates.
     */
    public val uploadAvailability: OfflineUpdateAvailability
        get() = OfflineUpdateAvailability.Factory.convertToPublic(coreOfflineMapUpdatesInfo.uploadAvailability)

    /**
     * Determines if the mobile map package must be reopened after sync.
     */
    public val isMobileMapPackageReopenRequired: Boolean
        get() = coreOfflineMapUpdatesInfo.isMobileMapPackageReopenRequired

    // OfflineMapSyncTask.checkForUpdates uses this to wrap the core result before returning it.
    public object Factory : WrappingFactory<CoreOfflineMapUpdatesInfo, OfflineMapUpdatesInfo>({ coreOfflineMapUpdatesInfo ->
        OfflineMapUpdatesInfo(coreOfflineMapUpdatesInfo)
    })
}
