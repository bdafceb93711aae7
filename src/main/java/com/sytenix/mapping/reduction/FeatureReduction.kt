package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreFeatureReduction

/**
 * Reduces the number of visible symbols at certain scales so that they do not overlap.
 */
public sealed class FeatureReduction(
    internal val coreFeatureReduction: CoreFeatureReduction
) {

    /**
     * Determines whether the [FeatureReduction] is currently applied.
     */
    public var isEnabled: Boolean
        get() = coreFeatureReduction.enabled
        set(value) {
            // Writes straight to the core object. Nothing is cached here, so the getter always
            // reads the core value.
            coreFeatureReduction.enabled = value
        }

    /**
     * Returns the feature reduction type.
     */
    internal val objectType: FeatureReductionType
        get() = FeatureReductionType.Factory.convertToPublic(coreFeatureReduction.objectType)

    /**
     * Factory to create feature reduction wrappers.
     */
    public object Factory : FeatureReductionFactory()
}
