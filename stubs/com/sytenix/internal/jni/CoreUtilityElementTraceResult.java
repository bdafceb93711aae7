package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility element trace result (the core library is not available): the values it was given, kept. */
public class CoreUtilityElementTraceResult extends CoreUtilityTraceResult {
    private CoreArray mElements;

    public CoreArray getElements() {
        return mElements;
    }

    public CoreUtilityTraceResultObjectType getObjectType() {
        return CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT;
    }
}
