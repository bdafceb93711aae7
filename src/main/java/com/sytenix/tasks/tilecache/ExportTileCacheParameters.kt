package com.sytenix.tasks.tilecache

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreExportTileCacheParameters
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Parameters for exporting a tile cache.
 */
public class ExportTileCacheParameters internal constructor(
    internal val coreExportTileCacheParameters: CoreExportTileCacheParameters,
    addToCache: Boolean
) {

    internal object Factory :
        WrapperCachingFactory<CoreExportTileCacheParameters, ExportTileCacheParameters>(::ExportTileCacheParameters)

    init {

        if (addToCache) {
            Factory.cache(coreExportTileCacheParameters, this)
        }
    }

    /**
     * Constructor
     */
    public constructor() : this(CoreExportTileCacheParameters(), true)

    /**
     * Clones a Export tile cache parameters.
     */
    public fun clone(): ExportTileCacheParameters {
        // The copy wraps a separate core object from clone(). The !! makes a null conversion throw
        // here.
        return Factory.convertToPublic(coreExportTileCacheParameters.clone())!!
    }

    /**
     * 	The output area of interest geometry.
     *
     * @see [Geometry]
     */
    public var areaOfInterest: Geometry? = null
        /**
         * 	Returns the geometry to be exported.
         *
         * @see [Geometry]
         */
        get() = field ?: Geometry.Factory.convertToPublic(coreExportTileCacheParameters.areaOfInterest).also {
            // The converted wrapper is kept, so later reads return the same Geometry. A null
            // result is not kept, so the core is read again next time.
            field = it
        }
        set(value) {
            // Field and core are updated together so the cached wrapper never disagrees with the
            // core value.
            field = value
            coreExportTileCacheParameters.areaOfInterest = value?.coreGeometry
        }


    /**
     * Sets the quality of the tiles to be exported.
     */
    public var compressionQuality: Float
        get() = coreExportTileCacheParameters.getCompressionQuality()
        set(value) {
            coreExportTileCacheParameters.setCompressionQuality(value)
        }

    /**
     * Filled on first read of levelIds and then reused, so every read returns the same list
     * object.
     */
    private lateinit var _levelIds: MutableListImpl<Int>

    /**
     * List of level IDs to be exported.
     */
    public val levelIds: MutableList<Int>
        get() {
            if (::_levelIds.isInitialized) {
                return _levelIds
            }
            _levelIds = coreExportTileCacheParameters.getLevelIds().convertToPublic()
            return _levelIds
        }
}
