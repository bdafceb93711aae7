package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace function output (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceFunctionOutput {
    private CoreUtilityTraceFunction mFunction;
    private CoreElement mResult;

    public CoreUtilityTraceFunction getFunction() {
        return mFunction;
    }

    public CoreElement getResult() {
        return mResult;
    }
}
