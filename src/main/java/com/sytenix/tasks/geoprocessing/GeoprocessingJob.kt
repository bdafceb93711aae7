package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * Represents a geoprocessing job from a GeoprocessingTask.
 *
 * @see [GeoprocessingTask]
 * @see GeoprocessingParameters
 * @see GeoprocessingResult
 */
public class GeoprocessingJob internal constructor(
    internal val coreGeoprocessingJob: CoreGeoprocessingJob,
    addToCache: Boolean
) : Job<GeoprocessingResult> by JobImpl<GeoprocessingResult>(
    coreGeoprocessingJob,
    { GeoprocessingResult.Factory.convertToPublic(coreGeoprocessingJob.result) }
) {

    private lateinit var _parameters: GeoprocessingParameters

    /**
     * The geoprocessing parameters for the job, converted on first access and then cached.
     */
    public val parameters: GeoprocessingParameters
        get() {
            // Reading an uninitialized lateinit property throws, so this check must come first.
            if (::_parameters.isInitialized) {
                return _parameters
            }
            // Converted once and kept; !! turns a null conversion into NullPointerException,
            // leaving _parameters unset so the next access converts again.
            return GeoprocessingParameters.Factory.convertToPublic(coreGeoprocessingJob.parameters)!!
                .also { _parameters = it }
        }

    init {
        if (addToCache) Factory.cache(coreGeoprocessingJob, this)
    }

    /**
     * This static object can be used to create a new [GeoprocessingJob].
     * It should not be used by the user.
     */
    internal object Factory :
        WrapperCachingFactory<CoreGeoprocessingJob, GeoprocessingJob>(::GeoprocessingJob)

    public companion object {
        /**
         * Create a [GeoprocessingJob] from its Json string representation.
         * Returns `null` if the json string is in an invalid format.
         */
        public fun fromJsonOrNull(json: String): GeoprocessingJob? {
            // Malformed JSON, a failed conversion, or a job of another type failing the cast all
            // yield null instead of throwing.
            return runCatching {
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as GeoprocessingJob
            }.getOrNull()
        }
    }
}
