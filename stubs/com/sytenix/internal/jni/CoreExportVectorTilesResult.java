package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core export vector tiles result (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreExportVectorTilesResult {
    private CoreItemResourceCache mItemResourceCache;
    private CoreVectorTileCache mVectorTileCache;

    public CoreItemResourceCache getItemResourceCache() {
        return mItemResourceCache;
    }

    public CoreVectorTileCache getVectorTileCache() {
        return mVectorTileCache;
    }
}
