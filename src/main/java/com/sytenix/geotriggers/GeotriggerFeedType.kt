/*
 * Mirrors the native feed type enumeration as a sealed class with one singleton object per value,
 * and converts native values back to those singletons.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeedType

/**
 * The type of the [GeotriggerFeed].
 */
public sealed class GeotriggerFeedType(
    internal val coreGeotriggerFeedType: CoreGeotriggerFeedType
) {
    /**
     * A feed of location inputs.
     */
    public object LocationGeotriggerFeed : GeotriggerFeedType(CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED)

    internal object Factory {
        /**
         * Unlike the object factories, this conversion never returns null. The one known value
         * maps to LocationGeotriggerFeed and any other value throws IllegalArgumentException, so
         * each new native value needs its own object and branch here.
         */
        internal fun convertToPublic(coreGeotriggerFeedType: CoreGeotriggerFeedType): GeotriggerFeedType {
            return when (coreGeotriggerFeedType) {
                CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED -> LocationGeotriggerFeed
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreGeotriggerFeedType enum value to public type."
                )
            }
        }
    }
}
