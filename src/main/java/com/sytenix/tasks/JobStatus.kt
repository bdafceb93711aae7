package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobStatus

/**
 * The status of a job.
 */
public sealed class JobStatus private constructor(internal val coreJobStatus: CoreJobStatus) {
    /**
     * The job is not started.
     */
    public object NotStarted : JobStatus(CoreJobStatus.NOTSTARTED)

    /**
     * The job has started.
     */
    public object Started : JobStatus(CoreJobStatus.STARTED)

    /**
     * The job has been paused.
     */
    public object Paused : JobStatus(CoreJobStatus.PAUSED)

    /**
     * The job has completed successfully.
     */
    public object Succeeded : JobStatus(CoreJobStatus.SUCCEEDED)

    /**
     * The job has failed.
     */
    public object Failed : JobStatus(CoreJobStatus.FAILED)

    /**
     * The job is being canceled.
     */
    public object Canceling : JobStatus(CoreJobStatus.CANCELING)

    internal object Factory {
        /**
         * This reverses the pairing each object passes to its constructor; the two must list the
         * same six statuses. Any core status outside that list throws IllegalArgumentException
         * instead of falling back to a default.
         */
        fun convertToPublic(coreJobStatus: CoreJobStatus): JobStatus {
            return when (coreJobStatus) {
                CoreJobStatus.NOTSTARTED -> JobStatus.NotStarted
                CoreJobStatus.STARTED -> JobStatus.Started
                CoreJobStatus.PAUSED -> JobStatus.Paused
                CoreJobStatus.SUCCEEDED -> JobStatus.Succeeded
                CoreJobStatus.FAILED -> JobStatus.Failed
                CoreJobStatus.CANCELING -> JobStatus.Canceling
                else -> throw IllegalArgumentException("Could not convert internal CoreJobStatus enum value to public type.")
            }
        }
    }
}
