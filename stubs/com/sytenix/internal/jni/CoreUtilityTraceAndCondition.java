package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace and condition (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceAndCondition extends CoreUtilityTraceCombinedCondition {
    protected CoreUtilityTraceAndCondition() {
    }

    public CoreUtilityTraceAndCondition(CoreUtilityTraceConditionalExpression arg0, CoreUtilityTraceConditionalExpression arg1) {
        super(arg0, arg1);
    }
}
