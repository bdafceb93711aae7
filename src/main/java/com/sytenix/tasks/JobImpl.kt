package com.sytenix.tasks

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreJobDoneCallbackListener
import com.sytenix.internal.jni.CoreJobMessage
import com.sytenix.internal.jni.CoreJobStatus
import com.sytenix.internal.jni.CoreJobStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreMessageAddedCallbackListener
import com.sytenix.internal.jni.CoreProgressChangedCallbackListener
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

/**
 * JSON serialization is delegated to the wrapped core job.
 */
internal class JobImpl<T>(
    internal val coreJob: CoreJob,
    private val resultCreator: () -> T?
) : Job<T>, JsonSerializable by JsonSerializableImpl(
    coreJob
) {
    private var _error: Throwable? = null
    public val error: Throwable?
        get() {
            // Only a non-null error is cached, so a null is read again from the core job on each
            // access.
            if (_error == null) {
                _error = coreJob.error?.convertToPublic()
            }
            return _error
        }

    /**
     * resultCreator runs at most once, on first access after the job is done; a null outcome is
     * cached too.
     */
    private val result: T? by lazy {
        resultCreator()
    }

    /**
     * Holds the current progress, updated when the core job reports a progress change.
     */
    private val _progress: MutableStateFlow<Int> = MutableStateFlow(coreJob.progress)

    private val progressChangedCallbackListener =
        CoreProgressChangedCallbackListener {
            // Reads the progress from the core job rather than from the callback, so the state
            // flow holds whatever the job reports at that moment.
            _progress.value = coreJob.progress
        }
    override val progress: StateFlow<Int>
        get() = _progress


    override val serverJobId: String
        get() = coreJob.serverJobId

    /**
     * Holds the current status, updated when the core job reports a status change.
     */
    private val _status: MutableStateFlow<JobStatus> =
        MutableStateFlow(JobStatus.Factory.convertToPublic(coreJob.status))

    private val statusChangedCallbackListener =
        CoreJobStatusChangedCallbackListener { status: CoreJobStatus ->
            _status.value = JobStatus.Factory.convertToPublic(status)
        }
    override val status: StateFlow<JobStatus>
        get() = _status


    /**
     * Emits when the core job reports that it is done.
     */
    private val _jobDone: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    public val jobDone: SharedFlow<Unit> = _jobDone.asSharedFlow()

    private val jobDoneCallbackListener =
        CoreJobDoneCallbackListener {
            _jobDone.tryEmit(Unit)
        }


    /**
     * Emits each message added to the core job.
     * The extra buffer capacity equals [Int.MAX_VALUE] to keep all new messages.
     */
    private val _messages: MutableSharedFlow<JobMessage> = MutableSharedFlow(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val messages: SharedFlow<JobMessage> = _messages.asSharedFlow()


    /**
     * With a huge buffer and DROP_OLDEST, tryEmit never fails, but with no replay, messages added
     * while nobody collects are not kept.
     */
    private val messageAddedCallbackListener =
        CoreMessageAddedCallbackListener { message: CoreJobMessage ->
            _messages.tryEmit(JobMessage.Factory.convertToPublic(message)!!)
        }

    /**
     * Runs after all property initializers, so each callback finds its flow already created before
     * the core job can invoke it.
     */
    init {
        coreJob.setProgressChangedCallback(progressChangedCallbackListener)
        coreJob.setStatusChangedCallback(statusChangedCallbackListener)
        coreJob.setJobDoneCallback(jobDoneCallbackListener)
        coreJob.setMessageAddedCallback(messageAddedCallbackListener)
    }

    override fun pause(): Boolean {
        return coreJob.pause()
    }

    override suspend fun result(): Result<T> {
        // Suspends until the done signal; the flow replays the last signal, so a job that is
        // already done resumes this at once.
        jobDone.first()
        val error = error
        val result = result

        return when {
            // An error takes precedence over any result, and success needs both no error and a
            // non-null result.
            error == null && result != null -> Result.success(result)
            error != null -> Result.failure(error)
            else -> Result.failure(IllegalStateException("Job result must not be null"))
        }
    }

    override fun start(): Boolean {
        return coreJob.start()
    }


    override suspend fun cancel(): Result<Boolean> {
        val result = runCatching {
            // A null task wrapper or a non-Boolean value throws inside runCatching and comes back
            // as a failure.
            CoreTaskWrapper.Factory.convertToPublic(coreJob.cancelAsync())!!
                .await { coreElement: CoreElement -> coreElement.valueAsBool }
        }
        // Cancellation of the calling coroutine is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    override suspend fun checkStatus(): Result<Boolean> {
        val result = runCatching {
            // A null task wrapper or a non-Boolean value throws inside runCatching and comes back
            // as a failure.
            CoreTaskWrapper.Factory.convertToPublic(coreJob.checkStatusAsync())!!
                .await { coreElement: CoreElement -> coreElement.valueAsBool }
        }
        // Cancellation of the calling coroutine is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    object Factory : JobFactory()
}
