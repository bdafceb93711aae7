package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core popup related features definition (the core library is not available): the values it was given, kept. */
public class CorePopupRelatedFeaturesDefinition {
    private boolean mShowRelatedFeatures;
    private CoreVector mSortOrder = new CoreVector(CoreElementType.VARIANT);

    public CorePopupRelatedFeaturesDefinition() {
    }

    public boolean getShowRelatedFeatures() {
        return mShowRelatedFeatures;
    }

    public void setShowRelatedFeatures(boolean value) {
        this.mShowRelatedFeatures = value;
    }

    public CoreVector getSortOrder() {
        return mSortOrder;
    }
}
