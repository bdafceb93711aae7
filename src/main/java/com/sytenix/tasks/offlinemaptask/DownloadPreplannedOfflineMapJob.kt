/*
 * Wraps a core preplanned-download job, handing all Job behaviour to JobImpl and supplying a
 * converter that turns the core result into a DownloadPreplannedOfflineMapResult. The online map,
 * parameters and task are converted from the core job on first access and kept in backing fields.
 * Factory links core jobs to their wrappers, and fromJsonOrNull rebuilds a job from JSON.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

public class DownloadPreplannedOfflineMapJob internal constructor(
    internal val coreDownloadPreplannedOfflineMapJob: CoreDownloadPreplannedOfflineMapJob,
    addToCache: Boolean
) : Job<DownloadPreplannedOfflineMapResult> by JobImpl(coreDownloadPreplannedOfflineMapJob, {
        /**
         * The converter reads the core job's result when JobImpl calls it, not when this job is
         * built.
         */
        DownloadPreplannedOfflineMapResult.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.result)
    }) {

    /**
     * The download directory path.
     */
    public val downloadDirectoryPath: String
        get() = coreDownloadPreplannedOfflineMapJob.downloadDirectoryPath

    /**
     * The online map to be downloaded.
     */
    public val onlineMap: ArcGISMap?
        get() = _onlineMap ?: ArcGISMap.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.onlineMap).also { _onlineMap = it }

    // Null means "not yet converted", so if the factory returns null for the core map, the getter
    // retries the conversion on every access.
    private var _onlineMap: ArcGISMap? = null

    /**
     * The parameters for the preplanned offline map download.
     */
    public val parameters: DownloadPreplannedOfflineMapParameters
        get() = _parameters ?: DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.parameters)!!.also { _parameters = it }

    // The getter applies !! to the converted value, so a null from the factory throws
    // NullPointerException instead of being stored here.
    private var _parameters: DownloadPreplannedOfflineMapParameters? = null

    /**
     * The task that created this job.
     */
    internal val task: OfflineMapTask?
        get() = _task ?: OfflineMapTask.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.task).also { _task = it }

    // This field follows the same rule as _onlineMap: a null conversion is not remembered.
    private var _task: OfflineMapTask? = null

    public companion object {
        /**
         * Any Throwable from parsing or conversion yields null. A valid JSON job of another Job
         * type also yields null through the as? cast.
         */
        public fun fromJsonOrNull(json: String): DownloadPreplannedOfflineMapJob? = try
          { JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as? DownloadPreplannedOfflineMapJob } catch
          (_: Throwable) { null }

    }

    internal object Factory : WrapperCachingFactory<CoreDownloadPreplannedOfflineMapJob, DownloadPreplannedOfflineMapJob>(::DownloadPreplannedOfflineMapJob)

    // This wrapper registers itself against its core job in Factory's cache only when addToCache
    // is true.
    init {
        if (addToCache) {
            Factory.cache(coreDownloadPreplannedOfflineMapJob, this)
        }
    }
}
