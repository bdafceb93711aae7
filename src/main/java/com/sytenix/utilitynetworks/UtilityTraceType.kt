package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceType

/**
 * Types of trace supported.
 */
public sealed class UtilityTraceType constructor(
    internal val coreUtilityTraceType: CoreUtilityTraceType
) {
    /**
     * Finds additional network elements based on the starting points provided.
     */
    public object Connected : UtilityTraceType(
        coreUtilityTraceType = CoreUtilityTraceType.CONNECTED
    )

    /**
     * Finds network elements downstream from the starting points provided.
     */
    public object Downstream : UtilityTraceType(
        coreUtilityTraceType = CoreUtilityTraceType.DOWNSTREAM
    )

    /**
     * Finds network elements upstream from the starting points provided.
     */
    public object Upstream : UtilityTraceType(
        coreUtilityTraceType = CoreUtilityTraceType.UPSTREAM
    )

    /**
     * Finds the network elements that isolate the starting points.
     */
    public object Isolation : UtilityTraceType(
        coreUtilityTraceType = CoreUtilityTraceType.ISOLATION
    )

    /**
     * Finds connected network loops from starting network elements.
     */
    public object Loops : UtilityTraceType(coreUtilityTraceType = CoreUtilityTraceType.LOOPS)

    /**
     * Finds the shortest path between two network elements.
     */
    public object ShortestPath : UtilityTraceType(
        coreUtilityTraceType = CoreUtilityTraceType.SHORTESTPATH
    )

    /**
     * Finds connected network elements based on the starting point provided.
     */
    public object Subnetwork : UtilityTraceType(
        coreUtilityTraceType = CoreUtilityTraceType.SUBNETWORK
    )

    /**
     * Seven cases, one per public object. Any other core value throws IllegalArgumentException, so
     * UtilityTraceParameters.traceType throws on a trace type not listed here.
     */
    internal object Factory {
        /**
         * Converts a CoreUtilityTraceType to public UtilityTraceType.
         */
        fun convertToPublic(coreUtilityTraceType: CoreUtilityTraceType): UtilityTraceType =
            when (coreUtilityTraceType) {
                // Case order here differs from declaration order and does not matter. Each maps to
                // the object built with the same core value, so a round trip returns the original
                // value.
                CoreUtilityTraceType.CONNECTED -> Connected
                CoreUtilityTraceType.DOWNSTREAM -> Downstream
                CoreUtilityTraceType.ISOLATION-> Isolation
                CoreUtilityTraceType.LOOPS -> Loops
                CoreUtilityTraceType.SHORTESTPATH -> ShortestPath
                CoreUtilityTraceType.SUBNETWORK -> Subnetwork
                CoreUtilityTraceType.UPSTREAM -> Upstream

                else -> throw (IllegalArgumentException(
                    "Could not convert internal CoreUtilityTraceType enum " +
                        "value to public type."
                )
                    )
            }
    }
}
