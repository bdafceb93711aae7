package com.sytenix.navigation

import com.sytenix.internal.jni.CoreReroutingStrategy

/**
 * Defines the strategy for rerouting.
 *
 * @see [ReroutingParameters.strategy]
 */
public sealed class ReroutingStrategy(
    internal val coreReroutingStrategy: CoreReroutingStrategy) {

    /**
     * Rerouting is tied to the next waypoint.
     */
    public object ToNextWaypoint : ReroutingStrategy(
        CoreReroutingStrategy.TONEXTWAYPOINT)

    /**
     * Rerouting is tied to the next stop.
     */
    public object ToNextStop : ReroutingStrategy(
        CoreReroutingStrategy.TONEXTSTOP)

    /**
     * Only resequence the stops.
     */
    public object ResequenceStopsOnly : ReroutingStrategy(
        CoreReroutingStrategy.RESEQUENCESTOPSONLY)

    /**
     * Reverse of the coreReroutingStrategy mapping. It returns the shared singleton objects, so
     * the result of reading a strategy can be compared with == or identity.
     */
    internal object Factory {
        fun convertToPublic(coreReroutingStrategy: CoreReroutingStrategy): ReroutingStrategy =
            when (coreReroutingStrategy) {
                CoreReroutingStrategy.TONEXTWAYPOINT -> ToNextWaypoint
                CoreReroutingStrategy.TONEXTSTOP -> ToNextStop
                CoreReroutingStrategy.RESEQUENCESTOPSONLY -> ResequenceStopsOnly

                else -> {
                    // A core value with no public counterpart fails here instead of being mapped
                    // to an unrelated strategy.
                    throw IllegalArgumentException(
                        "Could not convert internal CoreReroutingStrategy enum value to public type."
                    )
                }
            }
    }
}
