/*
 * Unlike the native class, no field here is ever set, so every getter gives null.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility named trace configuration (the core library is not available): the values it was given, kept. */
public class CoreUtilityNamedTraceConfiguration {
    private String mCreator;
    private CoreUtilityTraceConfiguration mDefaultTraceConfiguration;
    private String mDescription;
    private CoreGUID mGlobalId;
    private CoreUtilityMinimumStartingLocations mMinimumStartingLocations;
    private String mName;
    private CoreArray mResultTypes;
    private CoreArray mTags;
    private CoreUtilityTraceType mTraceType;

    public String getCreator() {
        return mCreator;
    }

    public CoreUtilityTraceConfiguration getDefaultTraceConfiguration() {
        return mDefaultTraceConfiguration;
    }

    public String getDescription() {
        return mDescription;
    }

    public CoreGUID getGlobalId() {
        return mGlobalId;
    }

    public CoreUtilityMinimumStartingLocations getMinimumStartingLocations() {
        return mMinimumStartingLocations;
    }

    public String getName() {
        return mName;
    }

    public CoreArray getResultTypes() {
        return mResultTypes;
    }

    public CoreArray getTags() {
        return mTags;
    }

    public CoreUtilityTraceType getTraceType() {
        return mTraceType;
    }
}
