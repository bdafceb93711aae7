package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace function barrier (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceFunctionBarrier {
    private CoreUtilityAttributeComparisonOperator mComparisonOperator;
    private CoreUtilityTraceFunction mTraceFunction;
    private CoreElement mValue;

    protected CoreUtilityTraceFunctionBarrier() {
    }

    public CoreUtilityTraceFunctionBarrier(CoreUtilityTraceFunction arg0, CoreUtilityAttributeComparisonOperator arg1, Object arg2) {
        this.mTraceFunction = arg0;
        this.mComparisonOperator = arg1;
    }

    public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
        return mComparisonOperator;
    }

    public CoreUtilityTraceFunction getTraceFunction() {
        return mTraceFunction;
    }

    public CoreElement getValue() {
        return mValue;
    }
}
