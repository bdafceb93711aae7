package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceConditionalExpression

/**
 * A condition of a trace: a comparison, or two conditions joined by "and" or "or".
 */
public sealed class UtilityTraceConditionalExpression(
    internal val coreUtilityTraceConditionalExpression: CoreUtilityTraceConditionalExpression
) {

    /** @suppress */
    public object Factory : UtilityTraceConditionalExpressionFactory()
}
