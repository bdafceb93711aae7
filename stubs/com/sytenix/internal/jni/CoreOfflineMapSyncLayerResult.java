package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core offline map sync layer result (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreOfflineMapSyncLayerResult {
    private CoreArray mEditErrors;
    private CoreError mError;
    private boolean mHasErrors;

    public CoreArray getEditErrors() {
        return mEditErrors;
    }

    public CoreError getError() {
        return mError;
    }

    public boolean getHasErrors() {
        return mHasErrors;
    }
}
