package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core offline map sync result (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreOfflineMapSyncResult {
    private boolean mHasErrors;
    private boolean mMobileMapPackageReopenRequired;
    private final CoreDictionary mLayerResults = new CoreDictionary(CoreElementType.LAYER, CoreElementType.VARIANT);
    private final CoreDictionary mTableResults = new CoreDictionary(CoreElementType.FEATURETABLE, CoreElementType.VARIANT);

    public boolean getHasErrors() {
        return mHasErrors;
    }

    public boolean isMobileMapPackageReopenRequired() {
        return mMobileMapPackageReopenRequired;
    }

    public CoreDictionary getLayerResults() {
        return mLayerResults;
    }

    public CoreDictionary getTableResults() {
        return mTableResults;
    }
}
