package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core point cloud layer (the core library is not available): the values it was given, kept. */
public class CorePointCloudLayer extends CoreLayer implements Cloneable {
    public CorePointCloudLayer clone() {
        try {
            return (CorePointCloudLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.POINTCLOUDLAYER;
    }
}
