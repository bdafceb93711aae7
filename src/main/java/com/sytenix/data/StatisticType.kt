package com.sytenix.data

import com.sytenix.internal.jni.CoreStatisticType

/** The [StatisticType] enumerates the different statistic types that can be used for statistics queries. */
public sealed class StatisticType private constructor(internal val coreStatisticType: CoreStatisticType) {
    /** Calculates an average, or mean value. */
    public object Average : StatisticType(CoreStatisticType.AVERAGE)

    /** Calculates the number of non-null values. */
    public object Count : StatisticType(CoreStatisticType.COUNT)

    /** Calculates the maximum value. */
    public object Maximum : StatisticType(CoreStatisticType.MAXIMUM)

    /** Calculates the minimum value. */
    public object Minimum : StatisticType(CoreStatisticType.MINIMUM)

    /** Calculates the standard deviation value for a particular field. */
    public object StandardDeviation : StatisticType(CoreStatisticType.STANDARDDEVIATION)

    /** Calculates the sum. */
    public object Sum : StatisticType(CoreStatisticType.SUM)

    /** Calculates the variance value for a particular field. */
    public object Variance : StatisticType(CoreStatisticType.VARIANCE)

    /**
     * Maps core values back to the singleton objects above. A value read from the core therefore
     * compares by identity with the objects a caller set, and works in a when.
     */
    internal object Factory {
        fun convertToPublic(coreStatisticType: CoreStatisticType): StatisticType {
            return when (coreStatisticType) {
                CoreStatisticType.AVERAGE -> Average
                CoreStatisticType.COUNT -> Count
                CoreStatisticType.MAXIMUM -> Maximum
                CoreStatisticType.MINIMUM -> Minimum
                CoreStatisticType.STANDARDDEVIATION -> StandardDeviation
                CoreStatisticType.SUM -> Sum
                // Any core value without a branch here throws IllegalArgumentException. Each new
                // core type needs a matching object and branch.
                CoreStatisticType.VARIANCE -> Variance
                else -> throw IllegalArgumentException("Could not convert internal CoreStatisticType enum value to public type.")
            }
        }
    }
}
