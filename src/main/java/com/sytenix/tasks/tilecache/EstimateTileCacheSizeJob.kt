package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreEstimateTileCacheSizeJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * The result of this job is an [EstimateTileCacheSizeResult].
 */
public class EstimateTileCacheSizeJob internal constructor(
    internal val coreEstimateTileCacheSizeJob: CoreEstimateTileCacheSizeJob,
    addToCache: Boolean
) : Job<EstimateTileCacheSizeResult> by JobImpl(
    coreJob = coreEstimateTileCacheSizeJob,
    resultCreator = { EstimateTileCacheSizeResult.Factory.convertToPublic(coreEstimateTileCacheSizeJob.result) }
) {

    internal object Factory : WrapperCachingFactory<CoreEstimateTileCacheSizeJob, EstimateTileCacheSizeJob>(::EstimateTileCacheSizeJob)

    // Registers this wrapper in the factory cache against its core job. This is skipped when
    // addToCache is false.
    init {
        if (addToCache) {
            Factory.cache(coreEstimateTileCacheSizeJob, this)
        }
    }

    public companion object {

        /**
         * Returns an EstimateTileCacheSizeJob created from JSON, if the job represented by the JSON was created by a
         * previous call to the EstimateTileCacheSizeJob.
         *
         * @param json json that has previously obtained by calling toJson
         * @return the EstimateTileCacheSizeJob or null if none could be found
         */
        public fun fromJsonOrNull(json: String): EstimateTileCacheSizeJob? = try {
            // Any failure returns null instead of throwing. This covers bad JSON, a null
            // conversion, and JSON describing a different kind of job that fails the cast.
            JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as EstimateTileCacheSizeJob
        } catch (closableException: Throwable) {
            null
        }
    }
}
