package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceCondition

/**
 * Represent the condition.
 *
 * You may define a custom condition by using one of the comparisons ([UtilityCategoryComparison] or
 * [UtilityNetworkAttributeComparison]), or joining the comparisons using [UtilityTraceAndCondition] or
 * [UtilityTraceOrCondition].
 *
 * @see UtilityTraceConditionalExpression
 */
public sealed class UtilityTraceCondition(
    internal val coreUtilityTraceCondition: CoreUtilityTraceCondition
) {

    /**
     * Picks the concrete subclass from the core object's type. Returns null for a null input or a
     * type with no case.
     */
    public object Factory : UtilityTraceConditionFactory()

    /**
     * Concrete type of the expression, e.g. a `UtilityCategoryComparison`.
     */
    internal val objectType: UtilityTraceConditionType
        get() = UtilityTraceConditionType.Factory.convertToPublic(coreUtilityTraceCondition.objectType)
}
