package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core export vector tiles result (the core library is not available): the values it was given, kept. */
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
