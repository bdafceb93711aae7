package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core ArcGIS tiled sublayer (the core library is not available): its kind. */
public class CoreArcGISTiledSublayer extends CoreArcGISSublayer {
    @Override
    public CoreArcGISSublayerType getObjectType() {
        return CoreArcGISSublayerType.ARCGISTILEDSUBLAYER;
    }
}
