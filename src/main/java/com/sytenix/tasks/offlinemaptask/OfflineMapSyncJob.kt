package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreOfflineMapSyncJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.JobStatus
import com.sytenix.tasks.geodatabase.GeodatabaseDeltaInfo
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents an asynchronous [Job] where the result is an [OfflineMapSyncResult].
 */
public class OfflineMapSyncJob internal constructor(
    internal val coreOfflineMapSyncJob: CoreOfflineMapSyncJob,
    addToCache: Boolean
) : Job<OfflineMapSyncResult> {

    // The result is converted from the core job's result when it is requested.
    private val delegate: JobImpl<OfflineMapSyncResult> =
        JobImpl(coreOfflineMapSyncJob) { OfflineMapSyncResult.Factory.convertToPublic(coreOfflineMapSyncJob.result) }

    /**
     * When addToCache is set, this wrapper is registered with the caching factory under its core
     * job. Only do this after delegate is built, because the instance is fully usable by then.
     */
    init {
        if (addToCache) {
            Factory.cache(coreOfflineMapSyncJob, this)
        }
    }

    /**
     * A list of geodatabase delta infos about the synchronization.
     */
    private var _geodatabaseDeltaInfos: StateFlow<List<GeodatabaseDeltaInfo>>? = null
    /**
     * The core list is wrapped once on first read. Later reads return the same flow, so collectors
     * share one wrapper.
     */
    public val geodatabaseDeltaInfos: StateFlow<List<GeodatabaseDeltaInfo>>
        get() = _geodatabaseDeltaInfos ?: ObservableListFlow<GeodatabaseDeltaInfo>(coreOfflineMapSyncJob.geodatabaseDeltaInfos).also {
            _geodatabaseDeltaInfos = it
        }

    /**
     * The synchronization parameters used by this job.
     */
    private var _parameters: OfflineMapSyncParameters? = null
    /**
     * The !! throws a NullPointerException if the core parameters convert to null. After the first
     * successful read, the same wrapper is returned. Its setters write through to the core object.
     */
    public val parameters: OfflineMapSyncParameters
        get() = _parameters ?: OfflineMapSyncParameters.Factory
            .convertToPublic(coreOfflineMapSyncJob.parameters)!!
            .also { _parameters = it }

    /**
     * A list of portal items referenced by this map sync.
     */
    private var _portalItems: StateFlow<List<PortalItem>>? = null
    /**
     * This is the same lazy wrap-once pattern as geodatabaseDeltaInfos, but it is only visible
     * inside the module.
     */
    internal val portalItems: StateFlow<List<PortalItem>>
        get() = _portalItems ?: ObservableListFlow<PortalItem>(coreOfflineMapSyncJob.portalItems).also {
            _portalItems = it
        }

    /**
     * The flow of messages about the state of job execution.
     */
    public override val messages: SharedFlow<JobMessage> get() = delegate.messages

    /**
     * The flow of progress percentage [Int] for the [Job].
     */
    public override val progress: StateFlow<Int> get() = delegate.progress

    /**
     * The server job identifier [String] for the current [Job].
     */
    public override val serverJobId: String get() = delegate.serverJobId

    /**
     * The flow of the current [JobStatus] of the [Job].
     */
    public override val status: StateFlow<JobStatus> get() = delegate.status

    /**
     * Requests pause of a running [Job].
     */
    public override fun pause(): Boolean = delegate.pause()

    /**
     * Requests cancellation of the [Job].
     */
    public override suspend fun cancel(): Result<Boolean> = delegate.cancel()

    /**
     * Checks the server for status update. Updates the [status].
     */
    public override suspend fun checkStatus(): Result<Boolean> = delegate.checkStatus()

    /**
     * Gets the result of the [Job] upon its completion.
     */
    public override suspend fun result(): Result<OfflineMapSyncResult> = delegate.result()

    /**
     * Starts the current [Job].
     */
    public override fun start(): Boolean = delegate.start()

    /**
     * Returns an instance of this job as a JSON string.
     */
    public override fun toJson(): String = delegate.toJson()

    /**
     * This rebuilds a sync job from the JSON produced by toJson.
     */
    public companion object {
        /**
         * Creates a job from a JSON string, or returns null if that fails.
         */
        public fun fromJsonOrNull(json: String): OfflineMapSyncJob? =
            runCatching {
                // The cast throws a ClassCastException when the JSON describes a different job
                // type. runCatching turns that, and any parse failure, into a null result.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as OfflineMapSyncJob
            }.getOrNull()
    }

    /**
     * The constructor reference receives both the core job and the addToCache flag.
     */
    internal object Factory : WrapperCachingFactory<CoreOfflineMapSyncJob, OfflineMapSyncJob>(::OfflineMapSyncJob)
}
