/*
 * Both constructors here drop the given starting locations, and the named-configuration one keeps
 * nothing, unlike the SDK, so getStartingLocations stays empty.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace parameters (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceParameters {
    private CoreVector mBarriers = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mFilterBarriers = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mResultTypes = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mStartingLocations = new CoreVector(CoreElementType.VARIANT);
    private CoreUtilityTraceConfiguration mTraceConfiguration;
    private CoreUtilityTraceType mTraceType;

    protected CoreUtilityTraceParameters() {
    }

    public CoreUtilityTraceParameters(CoreUtilityNamedTraceConfiguration arg0, CoreArray arg1) {
    }

    public CoreUtilityTraceParameters(CoreUtilityTraceType arg0, CoreVector arg1) {
        this.mTraceType = arg0;
    }

    public CoreVector getBarriers() {
        return mBarriers;
    }

    public CoreVector getFilterBarriers() {
        return mFilterBarriers;
    }

    public CoreVector getResultTypes() {
        return mResultTypes;
    }

    public CoreVector getStartingLocations() {
        return mStartingLocations;
    }

    public CoreUtilityTraceConfiguration getTraceConfiguration() {
        return mTraceConfiguration;
    }

    public void setTraceConfiguration(CoreUtilityTraceConfiguration value) {
        this.mTraceConfiguration = value;
    }

    public CoreUtilityTraceType getTraceType() {
        return mTraceType;
    }
}
