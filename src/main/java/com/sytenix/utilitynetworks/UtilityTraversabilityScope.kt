/*
 * Pairs each of three core traversability scope values with one shared public object. Each object
 * carries its core value for calls into the core, and Factory.convertToPublic maps a core value
 * back to that same object. Any other core value makes the conversion throw
 * IllegalArgumentException.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraversabilityScope

/**
 * Where a traversability check applies.
 */
public sealed class UtilityTraversabilityScope(internal val coreUtilityTraversabilityScope: CoreUtilityTraversabilityScope) {
    public object Junctions : UtilityTraversabilityScope(CoreUtilityTraversabilityScope.JUNCTIONS)
    public object Edges : UtilityTraversabilityScope(CoreUtilityTraversabilityScope.EDGES)
    public object JunctionsAndEdges : UtilityTraversabilityScope(CoreUtilityTraversabilityScope.JUNCTIONSANDEDGES)

    /** @suppress */
    public object Factory {
        /** Converts [UtilityTraversabilityScope] from [CoreUtilityTraversabilityScope]. */
        public fun convertToPublic(coreUtilityTraversabilityScope: CoreUtilityTraversabilityScope): UtilityTraversabilityScope {
            // Returns the existing objects, so converting EDGES twice yields the identical Edges
            // instance.
            return when (coreUtilityTraversabilityScope) {
                CoreUtilityTraversabilityScope.JUNCTIONS -> Junctions
                CoreUtilityTraversabilityScope.EDGES -> Edges
                CoreUtilityTraversabilityScope.JUNCTIONSANDEDGES -> JunctionsAndEdges
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityTraversabilityScope enum value to public type.")
            }
        }
    }
}
