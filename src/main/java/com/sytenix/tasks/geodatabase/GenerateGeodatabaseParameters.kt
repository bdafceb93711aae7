package com.sytenix.tasks.geodatabase

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGenerateGeodatabaseParameters
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Parameters for the generation of a geodatabase.
 */
public class GenerateGeodatabaseParameters(
    internal val coreGenerateGeodatabaseParameters: CoreGenerateGeodatabaseParameters,
    addToCache: Boolean
) {
    /**
     * The no-argument constructor always creates a fresh core object and registers this wrapper in
     * the cache.
     */
    internal constructor() : this(CoreGenerateGeodatabaseParameters(), true)

    /**
     * Defines the editing support mode for attachments.
     */
    public var attachmentSyncDirection: AttachmentSyncDirection
        get() {
            // Converted on every read with no caching; a core value with no public object throws
            // IllegalArgumentException.
            return AttachmentSyncDirection.Factory.convertToPublic(
                coreGenerateGeodatabaseParameters.attachmentSyncDirection
            )
        }
        set(value) {
            coreGenerateGeodatabaseParameters.attachmentSyncDirection =
                value.coreAttachmentSyncDirection
        }

    // Cache for optimization
    private var _extent: Geometry? = null

    /**
     * Determines the geographic area to be extracted to the geodatabase.
     */
    public var extent: Geometry?
        get() {
            // If cached instance already received from core, return
            if (_extent != null) return _extent

            // Get core instance, convert to public, update cache, and return
            val coreGeometry = coreGenerateGeodatabaseParameters.extent
            // Only a non-null result is cached. If core has no extent, _extent stays null and each
            // read asks core again.
            val geometry = Geometry.Factory.convertToPublic(coreGeometry)
            _extent = geometry
            return geometry
        }
        set(value) {
            // The cache is updated before core. Setting null clears both, so the next read goes
            // back to core.
            _extent = value
            coreGenerateGeodatabaseParameters.extent = value?.coreGeometry
        }

    // Cache for optimization
    private lateinit var _layerOptions: MutableListImpl<GenerateLayerOption>

    /**
     * A mutable list of layer options that specifies the layers and tables to be included in the download geodatabase.
     */
    public val layerOptions: MutableList<GenerateLayerOption>
        get() {
            // If cached layerOptions exists, return
            if (this::_layerOptions.isInitialized) return _layerOptions

            // Get underlying core layerOptions, convert to public, update cache and then return
            val coreGenerateLayerOptions: CoreVector =
                coreGenerateGeodatabaseParameters.layerOptions
            // Converted once; every later read returns this same list instance rather than
            // re-reading core.
            _layerOptions = coreGenerateLayerOptions.convertToPublic()
            return _layerOptions
        }

    // Cache for optimization
    private var _outSpatialReference: SpatialReference? = null

    /**
     *  The spatial reference of the output geodatabase.
     */
    public var outSpatialReference: SpatialReference?
        get() {
            // If cached instance already received from core, return
            if (_outSpatialReference != null) return _outSpatialReference

            // Get core instance, convert to public, update cache, and return
            val coreSpatialReference = coreGenerateGeodatabaseParameters.outSpatialReference
            // As with extent, a null result is not cached, so each read asks core again until a
            // value exists.
            val spatialReference = SpatialReference.Factory.convertToPublic(coreSpatialReference)
            _outSpatialReference = spatialReference
            return spatialReference
        }
        set(value) {
            _outSpatialReference = value
            // Setting null clears the cache, so the next read goes back to core.
            coreGenerateGeodatabaseParameters.outSpatialReference = value?.coreSpatialReference
        }

    /**
     * Indicates that attachments on the layers and tables included in the download geodatabase
     * should be downloaded alongside the features.
     */
    public var returnAttachments: Boolean
        get() = coreGenerateGeodatabaseParameters.returnAttachments
        set(value) {
            coreGenerateGeodatabaseParameters.returnAttachments = value
        }

    /**
     * Indicates that annotations on the layers and tables included in the download geodatabase
     * should be downloaded alongside the features.
     */
    public var syncAnnotations: Boolean
        get() = coreGenerateGeodatabaseParameters.syncAnnotations
        set(value) {
            coreGenerateGeodatabaseParameters.syncAnnotations = value
        }

    /**
     * Indicates whether attribute rules have been sync enabled.
     */
    public var syncAttributeRules: Boolean
        get() = coreGenerateGeodatabaseParameters.syncAttributeRules
        set(value) {
            coreGenerateGeodatabaseParameters.syncAttributeRules = value
        }

    /**
     * Indicates whether contingent values have been sync enabled.
     */
    public var syncContingentValues: Boolean
        get() = coreGenerateGeodatabaseParameters.syncContingentValues
        set(value) {
            coreGenerateGeodatabaseParameters.syncContingentValues = value
        }

    /**
     * Indicates that dimension layers should be included in the download geodatabase.
     */
    public var syncDimensions: Boolean
        get() = coreGenerateGeodatabaseParameters.syncDimensions
        set(value) {
            coreGenerateGeodatabaseParameters.syncDimensions = value
        }

    /**
     * Defines the synchronization model support mode.
     */
    public var syncModel: SyncModel
        get() = SyncModel.Factory.convertToPublic(coreGenerateGeodatabaseParameters.syncModel)
        set(value) {
            coreGenerateGeodatabaseParameters.syncModel = value.coreSyncModel
        }

    /**
     * Defines the configuration for synchronization of utility networks in the on-device geodatabase.
     */
    public var utilityNetworkSyncMode: UtilityNetworkSyncMode
        get() = UtilityNetworkSyncMode.Factory.convertToPublic(
            coreGenerateGeodatabaseParameters.utilityNetworkSyncMode
        )
        set(value) {
            coreGenerateGeodatabaseParameters.utilityNetworkSyncMode =
                value.coreUtilityNetworkSyncMode
        }

    /**
     * Creates a clone of the parameters.
     *
     * @return a copy of the [GenerateGeodatabaseParameters]
     */
    public fun clone(): GenerateGeodatabaseParameters {
        // The copy is made at the core level and then wrapped. The new wrapper's cached fields
        // start empty, so it reads extent, layer options and spatial reference from the cloned
        // core object on first access. The !! asserts that the factory returns a wrapper for the
        // non-null clone.
        return Factory.convertToPublic(
            coreGenerateGeodatabaseParameters.clone()
        )!!
    }

    /**
     * Builds wrappers through the primary constructor, keyed by their core parameters object.
     */
    internal object Factory : WrapperCachingFactory<CoreGenerateGeodatabaseParameters, GenerateGeodatabaseParameters>(
        ::GenerateGeodatabaseParameters
    )

    /**
     * Runs after the cache fields above are initialized. A wrapper is registered only when
     * addToCache is true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGenerateGeodatabaseParameters, this)
        }
    }
}
