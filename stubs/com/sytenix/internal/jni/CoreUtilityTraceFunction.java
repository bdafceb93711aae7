/*
 * Keeps a trace function's type, attribute and optional condition; only the condition can be
 * changed afterwards.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace function (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceFunction {
    private CoreUtilityTraceCondition mCondition;
    private CoreUtilityTraceFunctionType mFunctionType;
    private CoreUtilityNetworkAttribute mNetworkAttribute;

    protected CoreUtilityTraceFunction() {
    }

    public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType arg0, CoreUtilityNetworkAttribute arg1) {
        this.mFunctionType = arg0;
        this.mNetworkAttribute = arg1;
    }

    public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType arg0, CoreUtilityNetworkAttribute arg1, CoreUtilityTraceCondition arg2) {
        this.mFunctionType = arg0;
        this.mNetworkAttribute = arg1;
        this.mCondition = arg2;
    }

    public CoreUtilityTraceCondition getCondition() {
        return mCondition;
    }

    public void setCondition(CoreUtilityTraceCondition value) {
        this.mCondition = value;
    }

    public CoreUtilityTraceFunctionType getFunctionType() {
        return mFunctionType;
    }

    public CoreUtilityNetworkAttribute getNetworkAttribute() {
        return mNetworkAttribute;
    }
}
