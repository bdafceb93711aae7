/*
 * Mirrors the native trace condition type enumeration with one singleton object for each supported
 * value, and each singleton holds its native constant. The factory maps a native value back to its
 * singleton, and UtilityTraceCondition.objectType reads its type through that factory. The
 * condition factory and the conditional expression factory switch on the same native values to
 * choose which concrete wrapper to build.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceConditionType

/**
 * A type of [UtilityTraceCondition].
 *
 * @see UtilityTraceCondition
 */
public sealed class UtilityTraceConditionType(internal val coreUtilityTraceConditionType: CoreUtilityTraceConditionType) {
    /**
     * Utility network attribute comparison.
     * @see UtilityNetworkAttributeComparison
     */
    public object UtilityNetworkAttributeComparison : UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON)

    /**
     * Utility category comparison.
     * @see UtilityCategoryComparison
     */
    public object UtilityCategoryComparison : UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON)

    /**
     * AND of two utility trace conditions.
     * @see UtilityTraceAndCondition
     */
    public object UtilityTraceAndCondition : UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION)

    /**
     * OR of two utility trace conditions.
     * @see UtilityTraceOrCondition
     */
    public object UtilityTraceOrCondition : UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION)

    public object Factory {
        /**
         * Maps each of the four handled native values to its singleton. Any other value throws
         * IllegalArgumentException rather than returning null, unlike the two wrapping factories,
         * which return null for an unknown type.
         */
        public fun convertToPublic(coreUtilityTraceConditionType: CoreUtilityTraceConditionType): UtilityTraceConditionType =
            when (coreUtilityTraceConditionType) {
                // Inside this class these names resolve to the nested singleton objects, not to
                // the wrapper classes of the same name in the package.
                CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON -> UtilityNetworkAttributeComparison
                CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON -> UtilityCategoryComparison
                CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION -> UtilityTraceAndCondition
                CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION -> UtilityTraceOrCondition
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreUtilityTraceConditionType enum value to public type."
                )
            }
    }
}
