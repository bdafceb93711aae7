package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core mobile basemap layer (the core library is not available): the values it was given, kept. */
public class CoreMobileBasemapLayer extends CoreLayer implements Cloneable {
    public CoreMobileBasemapLayer clone() {
        try {
            return (CoreMobileBasemapLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.MOBILEBASEMAPLAYER;
    }
}
