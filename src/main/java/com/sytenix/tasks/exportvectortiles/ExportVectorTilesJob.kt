/*
 * Wraps a core export job as a public Job whose result is converted to ExportVectorTilesResult,
 * with job behaviour delegated to JobImpl. When addToCache is true, the wrapper registers itself
 * with Factory against its core object. Parameters and portal item are converted from the core job
 * on first read and kept in backing fields, while both cache paths are read from the core job on
 * every access.
 */
package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreExportVectorTilesJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * A job that exports vector tiles to a vector tile package.
 */
public class ExportVectorTilesJob internal constructor(
    internal val coreExportVectorTilesJob: CoreExportVectorTilesJob,
    addToCache: Boolean,
) : Job<ExportVectorTilesResult> by JobImpl(coreExportVectorTilesJob, {
    ExportVectorTilesResult.Factory.convertToPublic(coreExportVectorTilesJob.result)
}) {
    public companion object {
        public fun fromJsonOrNull(json: String): ExportVectorTilesJob? {
            return runCatching {
                // Any exception, whether from parsing the JSON or from the cast failing for
                // another job type, yields null instead of being thrown.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as ExportVectorTilesJob
            }.getOrNull()
        }
    }

    internal object Factory : WrapperCachingFactory<CoreExportVectorTilesJob, ExportVectorTilesJob>(::ExportVectorTilesJob)

    init {
        if (addToCache) {
            Factory.cache(coreObject = coreExportVectorTilesJob, wrapper = this)
        }
    }

    /**
    * The parameters used by this job.
    */
    private var _parameters: ExportVectorTilesParameters? = null
    public val parameters: ExportVectorTilesParameters
      get() {
          // A wrapper converted on an earlier read is returned as is; otherwise the conversion
          // runs once and is stored, and !! throws if it yields null.
          if (_parameters != null) return _parameters!!
          return ExportVectorTilesParameters.Factory.convertToPublic(coreExportVectorTilesJob.parameters)!!.also {
              _parameters = it
          }
      }

      /**
       * The portal item associated with this job.
       */
      private var _portalItem: PortalItem? = null
      internal val portalItem: PortalItem
        get() {
            // Same lazy convert-and-store pattern as parameters.
            return _portalItem ?: PortalItem.Factory.convertToPublic(coreExportVectorTilesJob.portalItem)!!.also { _portalItem = it }
        }

    /**
     * Gets the vector tile cache folder path.
     */
    public val vectorTileCachePath: String
        get() {
            return coreExportVectorTilesJob.vectorTileCachePath
        }

    /**
     * Gets the item style resource cache folder path.
     */
    public val itemResourceCachePath: String
        get() {
            return coreExportVectorTilesJob.itemResourceCachePath
        }
}
