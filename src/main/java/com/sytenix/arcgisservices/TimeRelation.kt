package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeRelation

/**
 * Expected time relationship between a feature's time range and the filter's.
 */
public sealed class TimeRelation(
    internal val coreTimeRelation: CoreTimeRelation
) {
    /**
     * Expected time relationship between a feature's time range and the filter's.
     */
    public object AfterStartOverlapsEnd : TimeRelation(CoreTimeRelation.AFTERSTARTOVERLAPSEND)

    /**
     * Expected time relationship between a feature's time range and the filter's.
     */
    public object Overlaps : TimeRelation(CoreTimeRelation.OVERLAPS)

    /**
     * Expected time relationship between a feature's time range and the filter's.
     */
    public object OverlapsStartWithinEnd : TimeRelation(CoreTimeRelation.OVERLAPSSTARTWITHINEND)

    /**
     * Expected time relationship between a feature's time range and the filter's.
     */
    public object Unknown : TimeRelation(CoreTimeRelation.UNKNOWN)
    
    /**
     * Converts in one direction only. For the reverse, each public object already carries its core
     * value in coreTimeRelation.
     */
    internal object Factory {
        /**
         * Converts an internal [CoreTimeRelation] value to a [TimeRelation] type.
         */
        fun convertToPublic(coreTimeRelation: CoreTimeRelation): TimeRelation {
            // Each core value returns its shared object. A core value with no branch here throws
            // IllegalArgumentException, so adding a relation needs both an object and a branch.
            return when (coreTimeRelation) {
                CoreTimeRelation.UNKNOWN -> Unknown
                CoreTimeRelation.AFTERSTARTOVERLAPSEND -> AfterStartOverlapsEnd
                CoreTimeRelation.OVERLAPS -> Overlaps
                CoreTimeRelation.OVERLAPSSTARTWITHINEND -> OverlapsStartWithinEnd
                else -> throw IllegalArgumentException("Could not convert internal CoreTimeRelation enum value to public type.")
            }
        }
    }
}
