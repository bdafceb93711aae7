package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility function trace result (the core library is not available): the values it was given, kept. */
public class CoreUtilityFunctionTraceResult extends CoreUtilityTraceResult {
    private CoreArray mFunctionOutputs;

    public CoreArray getFunctionOutputs() {
        return mFunctionOutputs;
    }

    public CoreUtilityTraceResultObjectType getObjectType() {
        return CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT;
    }
}
