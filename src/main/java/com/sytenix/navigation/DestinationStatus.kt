package com.sytenix.navigation

import com.sytenix.internal.jni.CoreDestinationStatus

/** Status of the Navigator traveling toward the destination. */
public sealed class DestinationStatus(
    internal val coreDestinationStatus: CoreDestinationStatus
) {
    /** Initial state before navigation starts. */
    public object NotReached : DestinationStatus(CoreDestinationStatus.NOTREACHED)
    /** The destination is being approached. */
    public object Approaching : DestinationStatus(CoreDestinationStatus.APPROACHING)
    /** Final state after navigation is complete. */
    public object Reached : DestinationStatus(CoreDestinationStatus.REACHED)

    /**
     * Maps each core value back to its singleton object, so callers can compare results by
     * identity. Any core value without a matching object throws IllegalArgumentException.
     */
    internal object Factory {
        fun convertToPublic(coreDestinationStatus: CoreDestinationStatus): DestinationStatus =
            when (coreDestinationStatus) {
                CoreDestinationStatus.NOTREACHED -> NotReached
                CoreDestinationStatus.APPROACHING -> Approaching
                CoreDestinationStatus.REACHED -> Reached
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreDestinationStatus enum value to public type."
                )
            }
    }
}
