package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core WMS layer (the core library is not available): the values it was given, kept. */
public class CoreWMSLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, Cloneable {
    public CoreWMSLayer clone() {
        try {
            return (CoreWMSLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.WMSLAYER;
    }
}
