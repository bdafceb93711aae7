package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureChangeType

/**
 * Specifies the types of changes to features.
 */
public sealed class FeatureChangeType(internal val coreFeatureChangeType: CoreFeatureChangeType) {


    /**
     * Each core value maps onto one of three singleton objects, so a given change kind is always
     * the same instance and can be compared by identity.
     */
    public object Factory {
        /**
         * Convert the internal definition of feature change into public form. Supports conversions for attribute,
         * geometry, and both attribute and geometry changes.
         *
         * @param coreFeatureChangeType the [CoreFeatureChangeType] to convert
         */
        public fun convertToPublic(coreFeatureChangeType: CoreFeatureChangeType): FeatureChangeType =
            when (coreFeatureChangeType) {
                // Any core value other than these three throws IllegalArgumentException instead of
                // returning a default kind.
                CoreFeatureChangeType.ATTRIBUTES -> Attributes
                CoreFeatureChangeType.GEOMETRY -> Geometry
                CoreFeatureChangeType.ATTRIBUTESANDGEOMETRY -> AttributesAndGeometry
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreFeatureChangeType enum value to public type."
                )
            }
    }

    /**
     * The feature geometry (shape) has changed.
     */
    public object Geometry : FeatureChangeType(CoreFeatureChangeType.GEOMETRY)

    /**
     * The feature attributes have changed.
     */
    public object Attributes : FeatureChangeType(CoreFeatureChangeType.ATTRIBUTES)

    /**
     * The feature attributes and geometry have changed.
     */
    public object AttributesAndGeometry : FeatureChangeType(CoreFeatureChangeType.ATTRIBUTESANDGEOMETRY)
}
