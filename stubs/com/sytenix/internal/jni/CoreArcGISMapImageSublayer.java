package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core ArcGIS map image sublayer (the core library is not available): its kind. */
public class CoreArcGISMapImageSublayer extends CoreArcGISSublayer {
    @Override
    public CoreArcGISSublayerType getObjectType() {
        return CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER;
    }
}
