package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * A [Job] that asynchronously generates an offline mobile map.
 *
 * Status, progress, messages, the server job id and the job controls are delegated to a [JobImpl]
 * that wraps the same core job. Its result is converted to a [GenerateOfflineMapResult].
 */
public class GenerateOfflineMapJob internal constructor(
    internal val coreGenerateOfflineMapJob: CoreGenerateOfflineMapJob,
    addToCache: Boolean
) : Job<GenerateOfflineMapResult> by JobImpl(
    coreGenerateOfflineMapJob,
    { GenerateOfflineMapResult.Factory.convertToPublic(coreGenerateOfflineMapJob.result) }
) {

    /**
     * Download directory path.
     */
    public val downloadDirectoryPath: String
        get() = coreGenerateOfflineMapJob.downloadDirectoryPath

    // Filled on the first read of onlineMap and reused afterwards. The getter has no locking, so
    // concurrent first reads may each convert and one result overwrites the other.
    private var _onlineMap: ArcGISMap? = null

    /**
     * Online map that will be downloaded as an offline map.
     */
    public val onlineMap: ArcGISMap
        get() = _onlineMap ?: ArcGISMap.Factory.convertToPublic(coreGenerateOfflineMapJob.onlineMap)!!.also {
            _onlineMap = it
        }

    private var _parameterOverrides: GenerateOfflineMapParameterOverrides? = null

    /**
     * Parameter overrides for this job.
     */
    public val parameterOverrides: GenerateOfflineMapParameterOverrides
        get() = _parameterOverrides ?: GenerateOfflineMapParameterOverrides.Factory.convertToPublic(
            coreGenerateOfflineMapJob.parameterOverrides
        )!!.also {
            _parameterOverrides = it
        }

    // Cached like _onlineMap. If the conversion returns null, the !! in the getter throws
    // NullPointerException.
    private var _parameters: GenerateOfflineMapParameters? = null

    /**
     * Parameters of this job.
     */
    public val parameters: GenerateOfflineMapParameters
        get() = _parameters ?: GenerateOfflineMapParameters.Factory.convertToPublic(
            coreGenerateOfflineMapJob.parameters
        )!!.also {
            _parameters = it
        }

    private var _task: OfflineMapTask? = null

    /**
     * Task that created this job.
     */
    internal val task: OfflineMapTask
        get() = _task ?: OfflineMapTask.Factory.convertToPublic(coreGenerateOfflineMapJob.task)!!.also {
            _task = it
        }

    // Stores this wrapper in Factory's cache under its core job only when addToCache is true.
    // Otherwise nothing is registered.
    init {
        if (addToCache) {
            com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob.Factory.cache(
                coreGenerateOfflineMapJob,
                this
            )
        }
    }

    public companion object {
        /**
         * Converts the given [json] representation of a job to a [GenerateOfflineMapJob] or
         * `null` if it fails to do so.
         */
        @JvmName("fromJsonOrNull")
        public fun fromJsonOrNull(json: String): GenerateOfflineMapJob? {
            // Any exception becomes null. This includes a JSON parse failure and a
            // ClassCastException when the JSON describes a job of another type.
            return runCatching { JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as GenerateOfflineMapJob }.getOrNull()
        }
    }

    internal object Factory :
        WrapperCachingFactory<CoreGenerateOfflineMapJob, GenerateOfflineMapJob>(::GenerateOfflineMapJob)
}
