package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreStopType

/** The type of this Stop. This parameter specifies the type of stop used to identify the location. */
public sealed class StopType(internal val coreStopType: CoreStopType) {

    /** The stop is a stop location. */
    public object Stop : StopType(CoreStopType.STOP)

    /** This stop is a waypoint. */
    public object Waypoint : StopType(CoreStopType.WAYPOINT)

    /** This stop is a rest break. */
    public object RestBreak : StopType(CoreStopType.RESTBREAK)

    internal object Factory {
        /**
         * Maps a core stop type back to its singleton. Any core value without a branch here throws
         * IllegalArgumentException instead of returning null.
         */
        public fun convertToPublic(coreStopType: CoreStopType): StopType {
            return when (coreStopType) {
                CoreStopType.STOP -> Stop
                CoreStopType.WAYPOINT -> Waypoint
                CoreStopType.RESTBREAK -> RestBreak
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreStopType enum value to public type."
                )
            }
        }
    }
}
