package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureRequestMode

/**
 * How a service feature table requests its features from the service.
 */
public sealed class FeatureRequestMode(internal val coreFeatureRequestMode: CoreFeatureRequestMode) {

    /** Features are requested as the map's visible extent changes, and kept in a local cache. */
    public object OnInteractionCache : FeatureRequestMode(CoreFeatureRequestMode.ONINTERACTIONCACHE)

    /** @suppress */
    public object Factory {
        /** Converts [FeatureRequestMode] from [CoreFeatureRequestMode]. */
        public fun convertToPublic(coreFeatureRequestMode: CoreFeatureRequestMode): FeatureRequestMode {
            return when (coreFeatureRequestMode) {
                CoreFeatureRequestMode.ONINTERACTIONCACHE -> OnInteractionCache
                else -> throw IllegalArgumentException("Could not convert internal CoreFeatureRequestMode enum value to public type.")
            }
        }
    }
}
