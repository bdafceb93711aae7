package com.sytenix.tasks.exportvectortiles

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreExportVectorTilesParameters
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Parameters for exporting vector tiles.
 */
public class ExportVectorTilesParameters internal constructor(
    internal val coreExportVectorTilesParameters: CoreExportVectorTilesParameters,
    addToCache: Boolean,
){

    internal object Factory: WrapperCachingFactory<CoreExportVectorTilesParameters, ExportVectorTilesParameters>(::ExportVectorTilesParameters)

    init{
        /**
         * Cached only when requested. The public constructor always passes true.
         */
        if (addToCache) {
            Factory.cache(coreObject = coreExportVectorTilesParameters, wrapper = this)
        }
    }

    /**
     * Constructs a parameters object for exporting vector tiles.
     */
    public constructor() : this(coreExportVectorTilesParameters = CoreExportVectorTilesParameters(), addToCache = true)

    /**
     * The area of interest, used to define the extent of the exported vectortiles.
     */
    private var _areaOfInterest: Geometry? = null;
    public var areaOfInterest: Geometry?
      get() {
          // A null area is never cached, so each read goes back to the core object until a
          // geometry is found.
          if (_areaOfInterest != null) return _areaOfInterest
          return Geometry.Factory.convertToPublic(coreExportVectorTilesParameters.areaOfInterest).also {
              _areaOfInterest = it
          }
      }
      set(value) {
          // Keeps the cached wrapper and the core value in step, so the getter returns the
          // instance that was set. Null clears both.
          _areaOfInterest = value
          coreExportVectorTilesParameters.areaOfInterest = value?.coreGeometry
      }

    /**
     * The download option, used to define which style resources and fonts to include during the download.
     */
    public var esriVectorTilesDownloadOption: EsriVectorTilesDownloadOption
      get() {
          // Throws IllegalArgumentException if the core holds an option with no public object.
          return EsriVectorTilesDownloadOption.Factory.convertToPublic(coreExportVectorTilesParameters.esriVectorTilesDownloadOption)
      }
      set(value) {
          coreExportVectorTilesParameters.esriVectorTilesDownloadOption = value.coreEsriVectorTilesDownloadOption
      }

    /**
     * The maximum level of detail to include in the package.
     * Level IDs greater than the value of MaxLevel will be excluded.
     */
    public var maxLevel: Int
      get() {
          return coreExportVectorTilesParameters.maxLevel
      }
      set(value) {
          coreExportVectorTilesParameters.maxLevel = value
      }

    /**
     * Returns a clone of the [ExportVectorTilesParameters].
     */
    public fun clone(): ExportVectorTilesParameters {
        // The copy has its own core object and wrapper. Its cached area of interest starts empty
        // and is read from the cloned core.
        return Factory.convertToPublic(coreExportVectorTilesParameters.clone())!!
    }
}
