package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core arc GIS map image layer (the core library is not available): the values it was given, kept. */
public class CoreArcGISMapImageLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, Cloneable {
    public CoreArcGISMapImageLayer clone() {
        try {
            return (CoreArcGISMapImageLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.ARCGISMAPIMAGELAYER;
    }
}
