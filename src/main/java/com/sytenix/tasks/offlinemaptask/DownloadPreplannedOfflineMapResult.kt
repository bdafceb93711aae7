package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.MobileMapPackage
import com.sytenix.mapping.layers.Layer

/**
 * The result from a Download Preplanned Offline Map Job.
 */
public class DownloadPreplannedOfflineMapResult internal constructor(
  internal val coreDownloadPreplannedOfflineMapResult: CoreDownloadPreplannedOfflineMapResult) {

    /**
     * Whether or not errors exist in this result.
     */
    public val hasErrors: Boolean
        get() = coreDownloadPreplannedOfflineMapResult.hasErrors


    /**
     * The dictionary of errors related to layers that were not downloaded. This dictionary
     * maps a [Layer] to a [Throwable] object.
     */
    public val layerErrors: Map<Layer, Throwable>
        get() {
            // The converted dictionary is built once and then reused. Later reads return the same
            // instance.
            _layerErrors?.let { return it }
            val layerErrors = coreDownloadPreplannedOfflineMapResult.layerErrors
            // The native dictionary is converted into a mutable implementation but exposed only as
            // a read-only Map.
            val impl: MutableDictionaryImpl<Layer, Throwable> = layerErrors.convertToPublic()
            _layerErrors = impl
            return impl
}
    private var _layerErrors: MutableDictionaryImpl<Layer, Throwable>? = null

    /**
     * The downloaded mobile map package.
     */
    public val mobileMapPackage: MobileMapPackage
        get() = _mobileMapPackage
            ?: MobileMapPackage.Factory.convertToPublic(coreDownloadPreplannedOfflineMapResult.mobileMapPackage)!!.also { _mobileMapPackage = it }
    /**
     * The mobileMapPackage getter asserts non-null with !!, so it throws if the core result has no
     * package.
     */
    private var _mobileMapPackage: MobileMapPackage? = null


    /**
     * The downloaded online map as an offline [ArcGISMap].
     */
    public val offlineMap: ArcGISMap
        get() = _offlineMap
            ?: ArcGISMap.Factory.convertToPublic(coreDownloadPreplannedOfflineMapResult.offlineMap)!!.also { _offlineMap = it }
    /**
     * The offlineMap getter also uses !! and throws if the core result returns no map.
     */
    private var _offlineMap: ArcGISMap? = null

    /**
     * The dictionary of errors related to tables that were not downloaded. This dictionary
     * maps a [FeatureTable] to a [Throwable] object.
     */
    public val tableErrors: Map<FeatureTable, Throwable>
        get() {
            // This follows the same caching as layerErrors: the tables are converted on the first
            // read only.
            _tableErrors?.let { return it }
            val tableErrors = coreDownloadPreplannedOfflineMapResult.tableErrors
            val impl: MutableDictionaryImpl<FeatureTable, Throwable> = tableErrors.convertToPublic()
            _tableErrors = impl
            return impl
}
    private var _tableErrors: MutableDictionaryImpl<FeatureTable, Throwable>? = null


    /**
     * Wraps a core result without caching, so separate conversions of the same core result give
     * separate wrappers.
     */
    internal object Factory : WrappingFactory<CoreDownloadPreplannedOfflineMapResult, DownloadPreplannedOfflineMapResult>(::DownloadPreplannedOfflineMapResult)
}
