/*
 * Pairs each of three singleton public severities, Info, Warning and Error, with a core severity
 * value that it keeps internally. The internal Factory goes the other way, turning a core value
 * into the matching public singleton. Any core value without a public counterpart makes it throw
 * IllegalArgumentException.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobMessageSeverity

/**
 * Job message severity represents the severity level of the job.
 *
 * @see JobMessage
 */
public sealed class JobMessageSeverity private constructor(internal val coreJobMessageSeverity: CoreJobMessageSeverity) {

    /**
     * Info severity level.
     */
    public object Info : JobMessageSeverity(CoreJobMessageSeverity.INFO)

    /**
     * Warning severity level.
     */
    public object Warning : JobMessageSeverity(CoreJobMessageSeverity.WARNING)

    /**
     * Error severity level.
     */
    public object Error : JobMessageSeverity(CoreJobMessageSeverity.ERROR)

    internal object Factory {
        fun convertToPublic(coreJobMessageSeverity: CoreJobMessageSeverity): JobMessageSeverity {
            return when (coreJobMessageSeverity) {
                CoreJobMessageSeverity.INFO -> JobMessageSeverity.Info
                CoreJobMessageSeverity.WARNING -> JobMessageSeverity.Warning
                CoreJobMessageSeverity.ERROR -> JobMessageSeverity.Error
                // UNKNOWN has no public singleton, so it fails here with its own message instead
                // of falling to the else branch.
                CoreJobMessageSeverity.UNKNOWN -> throw IllegalArgumentException("Could not convert internal JobMessageSeverity value to public type.")
                else -> throw IllegalArgumentException("Could not convert internal CoreJobMessageSeverity enum value to public type.")
            }
        }
    }
}
