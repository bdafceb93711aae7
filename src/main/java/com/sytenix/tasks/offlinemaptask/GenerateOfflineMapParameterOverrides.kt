/*
 * Wraps a core overrides object and exposes its five override collections as Kotlin types: three
 * parameter maps keyed by OfflineMapParametersKey and two lists of online layers and tables. Each
 * getter converts its core collection on first access and keeps the result in a lateinit field.
 * Later reads of a property return that same stored instance instead of converting again.
 * Instances are created from a core object through Factory.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGenerateOfflineMapParameterOverrides
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesParameters
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseParameters
import com.sytenix.tasks.tilecache.ExportTileCacheParameters

/**
 * Override the default behavior for each layer when taking the layer offline.
 */
public class GenerateOfflineMapParameterOverrides internal constructor(
    internal val coreGenerateOfflineMapParameterOverrides: CoreGenerateOfflineMapParameterOverrides
) {

    /**
     * Stays uninitialized until the getter first runs; it holds the MutableDictionaryImpl made by
     * convertToPublic, while the public property exposes it only through the Map interface.
     */
    private lateinit var _exportTileCacheParameters: MutableDictionaryImpl<OfflineMapParametersKey, ExportTileCacheParameters>

    /**
     * The tile cache export parameters used to override defaults, keyed by [OfflineMapParametersKey].
     */
    public val exportTileCacheParameters: Map<OfflineMapParametersKey, ExportTileCacheParameters>
        get() {
            // Without this check every read would call convertToPublic again and hand back a fresh
            // wrapper, so two reads would no longer return the same object.
            if (!::_exportTileCacheParameters.isInitialized) {
                _exportTileCacheParameters =
                    coreGenerateOfflineMapParameterOverrides.exportTileCacheParameters.convertToPublic()
            }
            // Returned with the declared Map type, so callers use a read-only interface even
            // though the stored object is a MutableDictionaryImpl.
            return _exportTileCacheParameters
        }

    private lateinit var _exportVectorTilesParameters: MutableDictionaryImpl<OfflineMapParametersKey, ExportVectorTilesParameters>

    /**
     * The vector tiles export parameters used to override defaults, keyed by [OfflineMapParametersKey].
     */
    public val exportVectorTilesParameters: Map<OfflineMapParametersKey, ExportVectorTilesParameters>
        get() {
            // The same first-access conversion as the tile cache map, applied to the vector tiles
            // overrides.
            if (!::_exportVectorTilesParameters.isInitialized) {
                _exportVectorTilesParameters =
                    coreGenerateOfflineMapParameterOverrides.exportVectorTilesParameters.convertToPublic()
            }
            return _exportVectorTilesParameters
        }

    private lateinit var _generateGeodatabaseParameters: MutableDictionaryImpl<OfflineMapParametersKey, GenerateGeodatabaseParameters>

    /**
     * The geodatabase generation parameters used to override defaults, keyed by [OfflineMapParametersKey].
     */
    public val generateGeodatabaseParameters: Map<OfflineMapParametersKey, GenerateGeodatabaseParameters>
        get() {
            // The same first-access conversion, applied to the geodatabase overrides.
            if (!::_generateGeodatabaseParameters.isInitialized) {
                _generateGeodatabaseParameters =
                    coreGenerateOfflineMapParameterOverrides.generateGeodatabaseParameters.convertToPublic()
            }
            return _generateGeodatabaseParameters
        }

    /**
     * The list counterpart of the lazily filled maps above, stored as a MutableListImpl and
     * exposed as List.
     */
    private lateinit var _onlineLayers: MutableListImpl<Layer>

    /**
     * The layers taken unmodified from the online service.
     */
    public val onlineLayers: List<Layer>
        get() {
            // Conversion happens once; later reads skip this branch and return the stored list.
            if (!::_onlineLayers.isInitialized) {
                _onlineLayers = coreGenerateOfflineMapParameterOverrides.onlineLayers.convertToPublic()
            }
            return _onlineLayers
        }

    private lateinit var _onlineTables: MutableListImpl<ServiceFeatureTable>

    /**
     * The standalone tables taken unmodified from the online service.
     */
    public val onlineTables: List<ServiceFeatureTable>
        get() {
            if (!::_onlineTables.isInitialized) {
                // Converted only on the first read, like the online layers list.
                _onlineTables = coreGenerateOfflineMapParameterOverrides.onlineTables.convertToPublic()
            }
            return _onlineTables
        }

    /**
     * Passes the constructor reference so conversion code can turn a
     * CoreGenerateOfflineMapParameterOverrides into this wrapper.
     */
    internal object Factory :
        WrappingFactory<CoreGenerateOfflineMapParameterOverrides, GenerateOfflineMapParameterOverrides>(
            ::GenerateOfflineMapParameterOverrides
        )
}
