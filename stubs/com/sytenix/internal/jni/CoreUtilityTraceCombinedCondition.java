package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace conditions that join two expressions (the core library is not available): the two it was given, kept. */
public abstract class CoreUtilityTraceCombinedCondition extends CoreUtilityTraceConditionalExpression {
    private CoreUtilityTraceConditionalExpression mLeftExpression;
    private CoreUtilityTraceConditionalExpression mRightExpression;

    protected CoreUtilityTraceCombinedCondition() {
    }

    protected CoreUtilityTraceCombinedCondition(CoreUtilityTraceConditionalExpression left, CoreUtilityTraceConditionalExpression right) {
        this.mLeftExpression = left;
        this.mRightExpression = right;
    }

    public CoreUtilityTraceConditionalExpression getLeftExpression() {
        return mLeftExpression;
    }

    public CoreUtilityTraceConditionalExpression getRightExpression() {
        return mRightExpression;
    }
}
