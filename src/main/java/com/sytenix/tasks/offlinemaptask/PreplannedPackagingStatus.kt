package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedPackagingStatus

/**
 * Represents the current status of offline map packaging on the server.
 */
public sealed class PreplannedPackagingStatus(
    internal val corePreplannedPackagingStatus: CorePreplannedPackagingStatus
) {
    /**
     * The current state of the package is unknown.
     * Generally this state occurs when packaging state has not been queried yet.
     */
    public object Unknown : PreplannedPackagingStatus(CorePreplannedPackagingStatus.UNKNOWN)

    /** The packaging has not started yet. This is the initial state when the package is created. */
    public object Processing : PreplannedPackagingStatus(CorePreplannedPackagingStatus.PROCESSING)

    /** The last attempt to package the offline map failed. */
    public object Failed : PreplannedPackagingStatus(CorePreplannedPackagingStatus.FAILED)

    /** The packaging has been complete successfully. */
    public object Complete : PreplannedPackagingStatus(CorePreplannedPackagingStatus.COMPLETE)

    /**
     * PreplannedMapArea.packagingStatus calls this on every read without caching, so each read
     * reflects the current core status. The results are shared singletons.
     */
    internal object Factory {
        /**
         * Returns the associated public [PreplannedPackagingStatus] for the provided [corePreplannedPackagingStatus].
         */
        fun convertToPublic(corePreplannedPackagingStatus: CorePreplannedPackagingStatus) =
            when (corePreplannedPackagingStatus) {
                // Unknown is a real status with its own branch. Only core values with no branch
                // reach else and throw IllegalArgumentException.
                CorePreplannedPackagingStatus.UNKNOWN -> Unknown
                CorePreplannedPackagingStatus.PROCESSING -> Processing
                CorePreplannedPackagingStatus.FAILED -> Failed
                CorePreplannedPackagingStatus.COMPLETE -> Complete
                else -> throw IllegalArgumentException("Could not convert internal CorePreplannedPackagingStatus enum value to public type.")
            }
    }
}
