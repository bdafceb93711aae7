package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapSyncParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geodatabase.SyncDirection

/**
 * The parameters for synchronizing an offline map.
 */
public class OfflineMapSyncParameters internal constructor(
    internal val coreOfflineMapSyncParameters: CoreOfflineMapSyncParameters
) {
    /**
     * Creates default OfflineMapSyncParameters.
     */
    public constructor() : this(CoreOfflineMapSyncParameters())

    /**
     * Whether geodatabase deltas should be kept after synchronizing.
     */
    public var keepGeodatabaseDeltas: Boolean
        get() = coreOfflineMapSyncParameters.keepGeodatabaseDeltas
        set(value) {
            // Nothing is stored on the Kotlin side, so the getter always reads back the core
            // value.
            coreOfflineMapSyncParameters.keepGeodatabaseDeltas = value
        }

    /**
     * Whether to include preplanned scheduled updates when synchronizing.
     */
    public var preplannedScheduledUpdatesOption: PreplannedScheduledUpdatesOption
        get() = PreplannedScheduledUpdatesOption.Factory.convertToPublic(coreOfflineMapSyncParameters.preplannedScheduledUpdatesOption)
        set(value) {
            // The public option is stored as its core counterpart, and the getter converts it back
            // through the option's Factory.
            coreOfflineMapSyncParameters.preplannedScheduledUpdatesOption =
                value.corePreplannedScheduledUpdatesOption
        }

    /**
     * Determines whether to reconcile branch versions prior to synchronization.
     */
    public var reconcileBranchVersion: Boolean
        get() = coreOfflineMapSyncParameters.reconcileBranchVersion
        set(value) {
            // This writes straight to the core parameters.
            coreOfflineMapSyncParameters.reconcileBranchVersion = value
        }

    /**
     * Determines whether to roll back to the previous state of the data if any errors occur.
     */
    public var rollbackOnFailure: Boolean
        get() = coreOfflineMapSyncParameters.rollbackOnFailure
        set(value) {
            // This writes straight to the core parameters.
            coreOfflineMapSyncParameters.rollbackOnFailure = value
        }

    /**
     * The direction of synchronization.
     */
    public var syncDirection: SyncDirection
        get() = SyncDirection.Factory.convertToPublic(coreOfflineMapSyncParameters.syncDirection)
        set(value) {
            // The public direction is stored as its core counterpart, and the getter converts it
            // back through SyncDirection's Factory.
            coreOfflineMapSyncParameters.syncDirection = value.coreSyncDirection
        }

    /**
     * This is used by OfflineMapSyncJob.parameters to wrap the core parameters of an existing job.
     */
    internal object Factory : WrappingFactory<CoreOfflineMapSyncParameters, OfflineMapSyncParameters>(
        ::OfflineMapSyncParameters
    )
}
