/*
 * clone shares the area-of-interest geometry but copies level ids into a fresh vector, so the two
 * vectors change independently.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core export-tile-cache parameters (the core library is not available): the values it was given, kept. */
public class CoreExportTileCacheParameters {
    private CoreGeometry mAreaOfInterest;
    private float mCompressionQuality = 0;
    private CoreVector mLevelIds = new CoreVector(CoreElementType.INT32);

    public CoreExportTileCacheParameters() {
    }

    public CoreGeometry getAreaOfInterest() {
        return mAreaOfInterest;
    }

    public void setAreaOfInterest(CoreGeometry value) {
        this.mAreaOfInterest = value;
    }

    public float getCompressionQuality() {
        return mCompressionQuality;
    }

    public void setCompressionQuality(float value) {
        this.mCompressionQuality = value;
    }

    public CoreVector getLevelIds() {
        return mLevelIds;
    }

    public CoreExportTileCacheParameters clone() {
        CoreExportTileCacheParameters copy = new CoreExportTileCacheParameters();
        copy.mAreaOfInterest = mAreaOfInterest;
        copy.mCompressionQuality = mCompressionQuality;
        for (long i = 0; i < mLevelIds.getSize(); i++) {
            copy.mLevelIds.add(mLevelIds.at(i));
        }
        return copy;
    }
}
