package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreAggregateStatisticType

/**
 * Defines the statistic to use for an aggregate field within a feature reduction.
 */
public sealed class AggregateStatisticType(internal val coreAggregateStatisticType: CoreAggregateStatisticType) {

    /**
     * The average of the field's values for aggregated features.
     */
    public object Average: AggregateStatisticType(CoreAggregateStatisticType.AVERAGE)

    /**
     * The number of features being aggregated.
     */
    public object Count: AggregateStatisticType(CoreAggregateStatisticType.COUNT)

    /**
     * The maximum value of the field for aggregated features.
     */
    public object Max: AggregateStatisticType(CoreAggregateStatisticType.MAX)

    /**
     * The minimum value of the field for aggregated features.
     */
    public object Min: AggregateStatisticType(CoreAggregateStatisticType.MIN)

    /**
     * The most frequent value of the field for aggregated features.
     */
    public object Mode: AggregateStatisticType(CoreAggregateStatisticType.MODE)

    /**
     * The standard deviation of the field's values for aggregated features.
     */
    public object StandardDeviation: AggregateStatisticType(CoreAggregateStatisticType.STANDARDDEVIATION)

    /**
     * Returns the sum of the field's values for aggregated features.
     */
    public object Sum: AggregateStatisticType(CoreAggregateStatisticType.SUM)

    /**
     * The variance of the field's values for aggregated features.
     */
    public object Variance: AggregateStatisticType(CoreAggregateStatisticType.VARIANCE)

    /**
     * Each object wraps exactly one core value, and this mapping must stay the inverse of those
     * constructors so a round trip returns the same singleton.
     */
    public object Factory {
        /**
         * Returns the shared object, so results can be compared by identity. A core value with no
         * branch here throws IllegalArgumentException, so a statistic added on the core side needs
         * both a new object and a new case.
         */
        public fun convertToPublic(coreAggregateStatisticType: CoreAggregateStatisticType): AggregateStatisticType {
            return when (coreAggregateStatisticType) {
                CoreAggregateStatisticType.AVERAGE -> Average
                CoreAggregateStatisticType.COUNT -> Count
                CoreAggregateStatisticType.MAX -> Max
                CoreAggregateStatisticType.MIN -> Min
                CoreAggregateStatisticType.MODE -> Mode
                CoreAggregateStatisticType.STANDARDDEVIATION -> StandardDeviation
                CoreAggregateStatisticType.SUM -> Sum
                CoreAggregateStatisticType.VARIANCE -> Variance
                else -> throw IllegalArgumentException("Could not convert internal CoreAggregateStatisticType enum value to public type.")
            }
        }
    }
}
