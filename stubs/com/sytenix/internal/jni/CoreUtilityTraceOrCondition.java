package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace or condition (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceOrCondition extends CoreUtilityTraceConditionalExpression {
    private CoreUtilityTraceConditionalExpression mLeftExpression;
    private CoreUtilityTraceConditionalExpression mRightExpression;

    protected CoreUtilityTraceOrCondition() {
    }

    public CoreUtilityTraceOrCondition(CoreUtilityTraceConditionalExpression arg0, CoreUtilityTraceConditionalExpression arg1) {
        this.mLeftExpression = arg0;
        this.mRightExpression = arg1;
    }

    public CoreUtilityTraceConditionalExpression getLeftExpression() {
        return mLeftExpression;
    }

    public CoreUtilityTraceConditionalExpression getRightExpression() {
        return mRightExpression;
    }
}
