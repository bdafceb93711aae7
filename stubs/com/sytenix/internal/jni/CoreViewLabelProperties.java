package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core view label properties (the core library is not available): the values it was given, kept. */
public class CoreViewLabelProperties {
    private boolean mIsAnimationEnabled;
    private boolean mIsLabelingEnabled;

    public CoreViewLabelProperties(boolean isAnimationEnabled, boolean isLabelingEnabled) {
        this.mIsAnimationEnabled = isAnimationEnabled;
        this.mIsLabelingEnabled = isLabelingEnabled;
    }

    public boolean isAnimationEnabled() {
        return mIsAnimationEnabled;
    }

    public void setAnimationEnabled(boolean value) {
        this.mIsAnimationEnabled = value;
    }

    public boolean isLabelingEnabled() {
        return mIsLabelingEnabled;
    }

    public void setLabelingEnabled(boolean value) {
        this.mIsLabelingEnabled = value;
    }
}
