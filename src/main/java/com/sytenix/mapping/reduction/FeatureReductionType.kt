package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreFeatureReductionType

/**
 * Defines the types of FeatureReductions available.
 */
public sealed class FeatureReductionType(internal val coreFeatureReductionType: CoreFeatureReductionType) {
    /**
     * Aggregates and summarizes points using clusters.
     */
    public object ClusteringFeatureReduction: FeatureReductionType(CoreFeatureReductionType.CLUSTERINGFEATUREREDUCTION)

    /**
     * Factory to create a feature reductions type wrapper.
     */
    public object Factory {
        /**
         * Any core type other than clustering throws IllegalArgumentException, whereas
         * FeatureReductionFactory.convertToPublic returns null for a type it does not map.
         */
        public fun convertToPublic(coreFeatureReductionType: CoreFeatureReductionType): FeatureReductionType {
            return when (coreFeatureReductionType) {
                CoreFeatureReductionType.CLUSTERINGFEATUREREDUCTION -> ClusteringFeatureReduction
                else -> throw IllegalArgumentException("Could not convert internal CoreFeatureReductionType enum value to public type.")
            }
        }
    }
}
