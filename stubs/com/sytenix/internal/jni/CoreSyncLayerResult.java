package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core sync layer result (the core library is not available): the values it was given, kept. */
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
