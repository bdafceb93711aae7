/*
 * Defaults are the original-service option and max level 0; clone copies all three fields and
 * shares the area geometry.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core export-vector-tiles parameters (the core library is not available): the values it was given, kept. */
public class CoreExportVectorTilesParameters {
    private CoreGeometry mAreaOfInterest;
    private CoreEsriVectorTilesDownloadOption mEsriVectorTilesDownloadOption = CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE;
    private int mMaxLevel = 0;

    public CoreExportVectorTilesParameters() {
    }

    public CoreGeometry getAreaOfInterest() {
        return mAreaOfInterest;
    }

    public void setAreaOfInterest(CoreGeometry value) {
        this.mAreaOfInterest = value;
    }

    public CoreEsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
        return mEsriVectorTilesDownloadOption;
    }

    public void setEsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption value) {
        this.mEsriVectorTilesDownloadOption = value;
    }

    public int getMaxLevel() {
        return mMaxLevel;
    }

    public void setMaxLevel(int value) {
        this.mMaxLevel = value;
    }

    public CoreExportVectorTilesParameters clone() {
        CoreExportVectorTilesParameters copy = new CoreExportVectorTilesParameters();
        copy.mAreaOfInterest = mAreaOfInterest;
        copy.mEsriVectorTilesDownloadOption = mEsriVectorTilesDownloadOption;
        copy.mMaxLevel = mMaxLevel;
        return copy;
    }
}
