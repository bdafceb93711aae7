package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncModel

/**
 * An enumeration of replica sync types.
 */
public sealed class SyncModel(internal val coreSyncModel: CoreSyncModel) {

    /**
     * Synchronize the entire geodatabase.
     */
    public object Geodatabase : SyncModel(CoreSyncModel.GEODATABASE)

    /**
     * Does not use a sync model at all.
     */
    public object None : SyncModel(CoreSyncModel.NONE)

    /**
     * Synchronize only selected layers and tables.
     */
    public object Layer : SyncModel(CoreSyncModel.LAYER)

    /**
     * This static object can be used to convert a [CoreSyncModel] to a [SyncModel].
     * It should not be used by the user.
     */
    internal object Factory {

        /**
         * Given a CoreSyncModel, return a SyncModel.
         */
        internal fun convertToPublic(coreSyncModel: CoreSyncModel): SyncModel = when (coreSyncModel) {
            // Each core value maps to its singleton object, so repeated conversions return
            // identical instances. Any core value not listed here throws IllegalArgumentException
            // instead of falling back to a default.
            CoreSyncModel.GEODATABASE -> Geodatabase
            CoreSyncModel.NONE -> None
            CoreSyncModel.LAYER -> Layer
            else -> throw IllegalArgumentException("Could not convert internal CoreSyncModel enum value to public type.")
        }
    }
}
