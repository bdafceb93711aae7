package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core analysis (the core library is not available): its kind and whether it is shown, kept. */
public class CoreAnalysis {
    private final CoreAnalysisType mObjectType;
    private boolean mIsVisible = true;

    protected CoreAnalysis(CoreAnalysisType objectType) {
        this.mObjectType = objectType;
    }

    public CoreAnalysisType getObjectType() {
        return mObjectType;
    }

    public boolean getIsVisible() {
        return mIsVisible;
    }

    public void setIsVisible(boolean value) {
        this.mIsVisible = value;
    }
}
