package com.sytenix.tasks.geodatabase

import com.sytenix.data.FeatureEditResult
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSyncLayerResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The SyncLayerResult struct represents the result of performing a layer sync operation.
 */
public class SyncLayerResult internal constructor(internal val coreSyncLayerResult: CoreSyncLayerResult) {

    /**
     * This static object can be used to create a new SyncLayerResult.
     * It should not be used by the user.
     */
    internal object Factory : WrappingFactory<CoreSyncLayerResult, SyncLayerResult>(::SyncLayerResult)

    /**
     * The individual results of the finished operation.
     */
    public val editResults: List<FeatureEditResult>
        get() = coreSyncLayerResult.editResults.convertToPublic()

    /**
     * The layerId this result will apply to, or null if the core value is -1.
     */
    public val layerId: Long?
        get() = if (coreSyncLayerResult.layerId == -1L) null else coreSyncLayerResult.layerId

    /**
     * The tableName this result will apply to.
     */
    public val tableName: String
        get() = coreSyncLayerResult.tableName
}
