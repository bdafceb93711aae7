package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJob
import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** A long running task. */
public interface Job<T> : JsonSerializable {
    /** The server assigned identifier for this job. */
    public val serverJobId: String

    /** The current runtime status of the [Job]. */
    public val status: StateFlow<JobStatus>

    /** The progress of completion of the [Job]. */
    public val progress: StateFlow<Int>

    /** A stream of messages reported by the [Job]. */
    public val messages: SharedFlow<JobMessage>

    /** Starts the [Job]. */
    public fun start(): Boolean

    /** Pauses the [Job]. */
    public fun pause(): Boolean

    /** Cancels the [Job]. */
    public suspend fun cancel(): Result<Boolean>

    /** Updates the job object with the latest status. */
    public suspend fun checkStatus(): Result<Boolean>

    /** Returns the result of the [Job] once completed. Completes once the job is done. */
    public suspend fun result(): Result<T>

    public companion object {
        /**
         * Deserializes the [json] to an instance of [Job]. Returns null if JSON deserialization fails.
         */
        public fun fromJsonOrNull(json: String): Job<*>? =
            runCatching { JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) }.getOrNull()
    }
}
