/*
 * Gives each core session type one public singleton that holds its core value.
 * Factory.convertToPublic maps a core value back to that singleton and throws
 * IllegalArgumentException for any value it does not list.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFeatureServiceSessionType

/**
 * How a service geodatabase holds its edit session.
 */
public sealed class FeatureServiceSessionType(internal val coreFeatureServiceSessionType: CoreFeatureServiceSessionType) {
    public object Unknown : FeatureServiceSessionType(CoreFeatureServiceSessionType.UNKNOWN)
    public object Transient : FeatureServiceSessionType(CoreFeatureServiceSessionType.TRANSIENT)
    public object Persistent : FeatureServiceSessionType(CoreFeatureServiceSessionType.PERSISTENT)

    /** @suppress */
    public object Factory {
        /** Converts [FeatureServiceSessionType] from [CoreFeatureServiceSessionType]. */
        public fun convertToPublic(coreFeatureServiceSessionType: CoreFeatureServiceSessionType): FeatureServiceSessionType {
            // Three values are mapped. For example, TRANSIENT returns the Transient object, and
            // any other core value reaches the else branch and throws.
            return when (coreFeatureServiceSessionType) {
                CoreFeatureServiceSessionType.UNKNOWN -> Unknown
                CoreFeatureServiceSessionType.TRANSIENT -> Transient
                CoreFeatureServiceSessionType.PERSISTENT -> Persistent
                else -> throw IllegalArgumentException("Could not convert internal CoreFeatureServiceSessionType enum value to public type.")
            }
        }
    }
}
