package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature form definition (the core library is not available): the values it was given, kept. */
public class CoreFeatureFormDefinition {
    private String mDescription = "";
    private String mTitle = "";

    public CoreFeatureFormDefinition() {
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }
}
