package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core estimate tile cache size result (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreEstimateTileCacheSizeResult {
    private long mFileSize;
    private long mTileCount;

    public long getFileSize() {
        return mFileSize;
    }

    public long getTileCount() {
        return mTileCount;
    }
}
