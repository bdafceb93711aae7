package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core generate offline map parameters (the core library is not available): the area of interest and scales it was made with, kept. */
public class CoreGenerateOfflineMapParameters {
    private final CoreGeometry mAreaOfInterest;
    private final double mMinScale;
    private final double mMaxScale;

    CoreGenerateOfflineMapParameters(CoreGeometry areaOfInterest, double minScale, double maxScale) {
        this.mAreaOfInterest = areaOfInterest;
        this.mMinScale = minScale;
        this.mMaxScale = maxScale;
    }
}
