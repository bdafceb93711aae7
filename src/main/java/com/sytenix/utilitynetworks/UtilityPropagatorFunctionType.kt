package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityPropagatorFunctionType

/**
 * The function a UtilityPropagator applies to an attribute across all assets to which the rule applies.
 */
public sealed class UtilityPropagatorFunctionType(

    internal val  coreUtilityPropagatorFunctionType: CoreUtilityPropagatorFunctionType
) {
    /**
     * The bitwise AND operator.
     */
    public object BitwiseAnd : UtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType.BITWISEAND)

    /**
     * The maximum operator.
     */
    public object Max : UtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType.MAX)

    /**
     * The minimum operator.
     */
    public object Min : UtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType.MIN)

    internal object Factory {
        fun convertToPublic(
            coreUtilityPropagatorFunctionType: CoreUtilityPropagatorFunctionType
        ): UtilityPropagatorFunctionType {
            // Maps each core enum value to its singleton object. Any core value without a branch
            // throws IllegalArgumentException, so adding a function type needs both a new object
            // and a branch here.
            return when (coreUtilityPropagatorFunctionType) {
                CoreUtilityPropagatorFunctionType.BITWISEAND -> BitwiseAnd
                CoreUtilityPropagatorFunctionType.MAX -> Max
                CoreUtilityPropagatorFunctionType.MIN -> Min
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityPropagatorFunctionType enum value to public type.")
            }
        }
    }
}
