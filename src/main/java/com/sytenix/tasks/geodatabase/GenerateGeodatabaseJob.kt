package com.sytenix.tasks.geodatabase

import com.sytenix.data.Geodatabase
import com.sytenix.internal.jni.CoreGenerateGeodatabaseJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * Represents a job that creates a [Geodatabase].
 */
public class GenerateGeodatabaseJob internal constructor(
    internal val coreGenerateGeodatabaseJob: CoreGenerateGeodatabaseJob,
    addToCache: Boolean
) : Job<Geodatabase> by JobImpl(
    coreGenerateGeodatabaseJob,
    // Converts the result of the core job to the public geodatabase
    { Geodatabase.Factory.convertToPublic(coreGenerateGeodatabaseJob.result) }
) {

    // Registers this wrapper with Factory under its core job only when addToCache is true.
    init {
        if (addToCache) {
            Factory.cache(coreGenerateGeodatabaseJob, this)
        }
    }

    public companion object {

        /**
         * Creates and returns a new job from a JSON string.
         *
         * @return the new job or `null` from an invalid JSON string.
         */
        public fun fromJsonOrNull(json: String): GenerateGeodatabaseJob? =
            try {
                // The cast assumes the JSON describes a generate-geodatabase job; any other job
                // type fails the cast.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as GenerateGeodatabaseJob
            } catch (e: Throwable) {
                // Parse errors, conversion errors and a failed cast all end here as null rather
                // than propagating.
                null
            }
    }

    internal object Factory : WrapperCachingFactory<CoreGenerateGeodatabaseJob, GenerateGeodatabaseJob>(
        ::GenerateGeodatabaseJob
    )

}
