package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreExportTileCacheJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.TileCache
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * The result of this job is a [TileCache].
 */
public class ExportTileCacheJob internal constructor(
    internal val coreExportTileCacheJob: CoreExportTileCacheJob,
    addToCache: Boolean
) : Job<TileCache> by JobImpl(
    coreJob = coreExportTileCacheJob,
    resultCreator = { TileCache.Factory.convertToPublic(coreExportTileCacheJob.result) }
) {

    internal object Factory : WrapperCachingFactory<CoreExportTileCacheJob, ExportTileCacheJob>(::ExportTileCacheJob)

    // Registers this wrapper in the factory cache against its core job. This is skipped when
    // addToCache is false.
    init {
        if (addToCache) {
            Factory.cache(coreExportTileCacheJob, this)
        }
    }

    public companion object {

        /**
         * Returns an ExportTileCacheJob created from JSON, if the job represented by the JSON was created by a
         * previous call to the ExportTileCacheJob.
         *
         * @param json json that has previously obtained by calling toJson
         * @return the ExportTileCacheJob or null if none could be found
         */
        public fun fromJsonOrNull(json: String): ExportTileCacheJob? = try {
            // Any failure returns null instead of throwing. This includes a job of another type
            // failing the cast to ExportTileCacheJob.
            JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as ExportTileCacheJob
        } catch (closableException: Throwable) {
            null
        }
    }
}
