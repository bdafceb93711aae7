/*
 * Mirrors the three core subnetwork controller kinds as singleton objects, and each object holds
 * its core constant. Factory.convertToPublic maps a core constant back to its object and throws
 * for any other constant.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilitySubnetworkControllerType

/**
 * The subnetwork controller kind of a domain network.
 */
public sealed class UtilitySubnetworkControllerType(internal val coreUtilitySubnetworkControllerType: CoreUtilitySubnetworkControllerType) {
    /**
     * None is an ordinary mapped value that convertToPublic returns for NONE, not a result for
     * unmatched input.
     */
    public object None : UtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType.NONE)
    public object Source : UtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType.SOURCE)
    public object Sink : UtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType.SINK)

    /** @suppress */
    public object Factory {
        /** Converts [UtilitySubnetworkControllerType] from [CoreUtilitySubnetworkControllerType]. */
        public fun convertToPublic(coreUtilitySubnetworkControllerType: CoreUtilitySubnetworkControllerType): UtilitySubnetworkControllerType {
            // A core constant other than these three reaches else and throws
            // IllegalArgumentException. For example NONE, SOURCE and SINK return None, Source and
            // Sink.
            return when (coreUtilitySubnetworkControllerType) {
                CoreUtilitySubnetworkControllerType.NONE -> None
                CoreUtilitySubnetworkControllerType.SOURCE -> Source
                CoreUtilitySubnetworkControllerType.SINK -> Sink
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilitySubnetworkControllerType enum value to public type.")
            }
        }
    }
}
