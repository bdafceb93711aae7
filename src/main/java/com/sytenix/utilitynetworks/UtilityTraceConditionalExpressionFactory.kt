/*
 * Converts a native conditional expression into its public wrapper. It switches on the native
 * object type, casts the object to the concrete native class and delegates to that class's
 * factory. It covers the same four types as the trace condition factory, but here the casts to the
 * return type are applied to the comparison wrappers rather than to the AND and OR wrappers. A
 * null input or any other type gives null.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparison
import com.sytenix.internal.jni.CoreUtilityNetworkAttributeComparison
import com.sytenix.internal.jni.CoreUtilityTraceAndCondition
import com.sytenix.internal.jni.CoreUtilityTraceConditionType
import com.sytenix.internal.jni.CoreUtilityTraceConditionalExpression
import com.sytenix.internal.jni.CoreUtilityTraceOrCondition
import com.sytenix.internal.wrapping.ArcGISFactory

public open class UtilityTraceConditionalExpressionFactory :
    ArcGISFactory<CoreUtilityTraceConditionalExpression, UtilityTraceConditionalExpression>() {
    /**
     * The when sits inside let, so a null input skips it and the whole expression evaluates to
     * null.
     */
    override fun convertToPublic(coreUtilityTraceConditionalExpression: CoreUtilityTraceConditionalExpression?): UtilityTraceConditionalExpression? =
        coreUtilityTraceConditionalExpression?.let {
            when (it.objectType) {
                CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION -> {
                    UtilityTraceAndCondition.Factory.convertToPublic(coreUtilityTraceConditionalExpression as CoreUtilityTraceAndCondition)!!
                }
                CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION -> {
                    UtilityTraceOrCondition.Factory.convertToPublic(coreUtilityTraceConditionalExpression as CoreUtilityTraceOrCondition)!!
                }
                CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON -> {
                    // Comparison wrappers are cast to UtilityTraceConditionalExpression so every
                    // branch fits the declared return type; a failed cast throws
                    // ClassCastException.
                    UtilityCategoryComparison.Factory.convertToPublic(coreUtilityTraceConditionalExpression as CoreUtilityCategoryComparison)!! as UtilityTraceConditionalExpression
                }
                CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON -> {
                    UtilityNetworkAttributeComparison.Factory.convertToPublic(coreUtilityTraceConditionalExpression as CoreUtilityNetworkAttributeComparison)!! as UtilityTraceConditionalExpression
                }
                else -> null
            }
        }
}
