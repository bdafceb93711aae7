package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core arc GIS scene layer (the core library is not available): the values it was given, kept. */
public class CoreArcGISSceneLayer extends CoreLayer implements Cloneable {
    public CoreArcGISSceneLayer clone() {
        try {
            return (CoreArcGISSceneLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.ARCGISSCENELAYER;
    }
}
