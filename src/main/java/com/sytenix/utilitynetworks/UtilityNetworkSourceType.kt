package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkSourceType

/**
 * Type of features represented in a utility network source.
 */
public sealed class UtilityNetworkSourceType(
    internal val coreUtilityNetworkSourceType: CoreUtilityNetworkSourceType
) {

    /**
     * Maps each core enum value to one of the singleton subclasses, so equality checks on the
     * public type can use identity.
     */
    public object Factory {
        /**
         * Converts [CoreUtilityNetworkSourceType] enum value to [UtilityNetworkSourceType] sealed
         * subclass.
         */
        public fun convertToPublic(coreUtilityNetworkSourceType: CoreUtilityNetworkSourceType): UtilityNetworkSourceType {
            // Only JUNCTION and EDGE are mapped, and any other core value throws
            // IllegalArgumentException. A new core value needs both a branch here and a matching
            // object below.
            return  when(coreUtilityNetworkSourceType) {
                CoreUtilityNetworkSourceType.JUNCTION -> Junction
                CoreUtilityNetworkSourceType.EDGE -> Edge
                else ->  throw IllegalArgumentException("Could not convert internal CoreUtilityNetworkSourceType enum value to public type.")
            }
        }
    }

    /**
     * Source of junction features.
     */
    public object Junction : UtilityNetworkSourceType(CoreUtilityNetworkSourceType.JUNCTION){}

    /**
     * Source of edge features.
     */
    public object Edge : UtilityNetworkSourceType(CoreUtilityNetworkSourceType.EDGE){}
}
