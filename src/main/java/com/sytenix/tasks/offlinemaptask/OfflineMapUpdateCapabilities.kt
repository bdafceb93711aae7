package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapUpdateCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides information on what update operations are supported by an offline map sync job.
 *
 * @param coreOfflineMapUpdateCapabilities The core internal form of OfflineMapUpdateCapabilities
 */
public class OfflineMapUpdateCapabilities
/**
 * Each property reads the core object on every access. Nothing is stored in this wrapper.
 */
internal constructor(internal val coreOfflineMapUpdateCapabilities: CoreOfflineMapUpdateCapabilities) {

    /**
     * Determines whether downloading scheduled feature updates is supported.
     */
    public val supportsScheduledUpdatesForFeatures: Boolean
        get() = coreOfflineMapUpdateCapabilities.supportsScheduledUpdatesForFeatures

    /**
     * Determines whether syncing with feature services is supported.
     */
    public val supportsSyncWithFeatureServices: Boolean
        get() = coreOfflineMapUpdateCapabilities.supportsSyncWithFeatureServices

    // OfflineMapSyncTask.updateCapabilities uses this to wrap the core capabilities.
    public object Factory :
        WrappingFactory<CoreOfflineMapUpdateCapabilities, OfflineMapUpdateCapabilities>({ coreOfflineMapUpdateCapabilities ->
            OfflineMapUpdateCapabilities(coreOfflineMapUpdateCapabilities)
        })
}
