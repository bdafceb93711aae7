package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature reduction (the core library is not available): the values it was given, kept. */
public class CoreFeatureReduction {
    private boolean mEnabled;
    private CoreFeatureReductionType mObjectType;

    public boolean getEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean value) {
        this.mEnabled = value;
    }

    public CoreFeatureReductionType getObjectType() {
        return mObjectType;
    }
}
