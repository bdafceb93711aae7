package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOfflineMapSyncResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer

/**
 * The result of synchronizing an offline map. It contains the results for layers and tables.
 */
public class OfflineMapSyncResult internal constructor(
    internal val coreOfflineMapSyncResult: CoreOfflineMapSyncResult
) {
    /**
     * Whether there are any errors in the results.
     */
    public val hasErrors: Boolean
        get() = coreOfflineMapSyncResult.hasErrors

    /**
     * Whether a mobile map package should reopen its map.
     */
    public val isMobileMapPackageReopenRequired: Boolean
        get() = coreOfflineMapSyncResult.isMobileMapPackageReopenRequired

    /**
     * The results for layers. Key is the [com.sytenix.mapping.layers.Layer].
     */
    private var _layerResults: MutableDictionaryImpl<Layer, OfflineMapSyncLayerResult>? = null
    /**
     * The core dictionary is converted once, and the same map is returned afterwards. Its keys are
     * the public Layer objects.
     */
    public val layerResults: Map<Layer, OfflineMapSyncLayerResult>
        get() = _layerResults
            ?: coreOfflineMapSyncResult.layerResults.convertToPublic<Layer, OfflineMapSyncLayerResult>().also { _layerResults = it }

    /**
     * A dictionary of results for tables. Key is the table, value is an
     * [OfflineMapSyncLayerResult].
     */
    private var _tableResults: MutableDictionaryImpl<FeatureTable, OfflineMapSyncLayerResult>? = null
    /**
     * This is the same convert-once pattern as layerResults, keyed by FeatureTable.
     */
    public val tableResults: Map<FeatureTable, OfflineMapSyncLayerResult>
        get() = _tableResults
            ?: coreOfflineMapSyncResult.tableResults.convertToPublic<FeatureTable, OfflineMapSyncLayerResult>().also { _tableResults = it }

    /**
     * This is used by the sync job's delegate to turn the core result into this public type when
     * the result is requested.
     */
    internal object Factory : WrappingFactory<CoreOfflineMapSyncResult, OfflineMapSyncResult>(::OfflineMapSyncResult)
}
