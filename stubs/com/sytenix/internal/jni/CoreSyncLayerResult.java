package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core sync layer result (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreSyncLayerResult {
    private CoreArray mEditResults;
    private final long mLayerId = -1L;
    private String mTableName;

    public CoreArray getEditResults() {
        return mEditResults;
    }

    public long getLayerId() {
        return mLayerId;
    }

    public String getTableName() {
        return mTableName;
    }
}
