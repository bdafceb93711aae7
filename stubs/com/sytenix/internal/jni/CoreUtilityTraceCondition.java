package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace condition (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceCondition {
    private CoreUtilityTraceConditionType mObjectType;

    public CoreUtilityTraceConditionType getObjectType() {
        return mObjectType;
    }
}
