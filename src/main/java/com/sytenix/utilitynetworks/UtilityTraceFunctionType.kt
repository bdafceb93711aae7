package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceFunctionType

/**
 * The type of operations that can be performed on values found during a trace function.
 */
public sealed class UtilityTraceFunctionType(internal val coreUtilityTraceFunctionType: CoreUtilityTraceFunctionType) {

    /** Adds the value of the DataElement. */
    public object Add : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.ADD)

    /** Gets the average value of the DataElement. */
    public object Average : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.AVERAGE)

    /** Gets the number of DataElement encountered. */
    public object Count : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.COUNT)

    /** Gets the largest value of the DataElement. */
    public object Max : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.MAX)

    /** Gets the smallest value of the DataElement. */
    public object Min : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.MIN)

    /** Subtract the value of the DataElement. */
    public object Subtract : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.SUBTRACT)

    /**
     * Maps core values to the singleton objects, so converting the same core value twice yields
     * the identical instance and === comparisons hold.
     */
    public object Factory {

        /**
         * Returns the [UtilityTraceFunctionType] for the given [CoreUtilityTraceFunctionType].
         */
        public fun convertToPublic(coreUtilityTraceFunctionType: CoreUtilityTraceFunctionType): UtilityTraceFunctionType =
            when(coreUtilityTraceFunctionType) {
                // Every core value needs a branch here; one without a branch reaches else and
                // throws IllegalArgumentException rather than returning a type.
                CoreUtilityTraceFunctionType.ADD -> Add
                CoreUtilityTraceFunctionType.AVERAGE -> Average
                CoreUtilityTraceFunctionType.COUNT -> Count
                CoreUtilityTraceFunctionType.MAX -> Max
                CoreUtilityTraceFunctionType.MIN -> Min
                CoreUtilityTraceFunctionType.SUBTRACT -> Subtract
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityTraceFunctionType enum value to public type.")
            }
    }
}
