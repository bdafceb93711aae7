package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core download preplanned offline map result (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreDownloadPreplannedOfflineMapResult {
    private boolean mHasErrors;
    private final CoreDictionary mLayerErrors = new CoreDictionary(CoreElementType.LAYER, CoreElementType.VARIANT);
    private CoreMobileMapPackage mMobileMapPackage;
    private CoreMap mOfflineMap;
    private final CoreDictionary mTableErrors = new CoreDictionary(CoreElementType.FEATURETABLE, CoreElementType.VARIANT);

    public boolean getHasErrors() {
        return mHasErrors;
    }

    public CoreDictionary getLayerErrors() {
        return mLayerErrors;
    }

    public CoreMobileMapPackage getMobileMapPackage() {
        return mMobileMapPackage;
    }

    public CoreMap getOfflineMap() {
        return mOfflineMap;
    }

    public CoreDictionary getTableErrors() {
        return mTableErrors;
    }
}
