/*
 * Turns native nearest-neighbor trace outcomes into public singleton objects. Each object keeps
 * its native value in coreUtilityNearestNeighborResult for the return trip, and
 * Factory.convertToPublic maps a native value to the matching object.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNearestNeighborResult

/** Indicates the outcome of the utility network trace for neighbors.
 */
public sealed class UtilityNearestNeighborResult(internal val coreUtilityNearestNeighborResult: CoreUtilityNearestNeighborResult) {
    public object NotApplicable: UtilityNearestNeighborResult(CoreUtilityNearestNeighborResult.NOTAPPLICABLE)

    public object AllRequestedNeighborsFound: UtilityNearestNeighborResult(
        CoreUtilityNearestNeighborResult.ALLREQUESTEDNEIGHBORSFOUND)

    public object FewerNeighborsFound: UtilityNearestNeighborResult(
        CoreUtilityNearestNeighborResult.FEWERNEIGHBORSFOUND)

    internal object Factory{

        fun convertToPublic(coreUtilityNearestNeighborResult: CoreUtilityNearestNeighborResult): UtilityNearestNeighborResult {
            // Each of the three native values returns the same shared object every time, so
            // results can be compared by identity. Any other value reaches the else branch and
            // throws IllegalArgumentException instead of returning a default.
            return when (coreUtilityNearestNeighborResult) {
                CoreUtilityNearestNeighborResult.NOTAPPLICABLE -> NotApplicable
                CoreUtilityNearestNeighborResult.ALLREQUESTEDNEIGHBORSFOUND -> AllRequestedNeighborsFound
                CoreUtilityNearestNeighborResult.FEWERNEIGHBORSFOUND -> FewerNeighborsFound
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityNearestNeighborResult enum value to public type.")
            }
        }
    }

}
