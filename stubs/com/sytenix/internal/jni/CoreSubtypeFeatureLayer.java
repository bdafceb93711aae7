package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core subtype feature layer (the core library is not available): the values it was given, kept. */
public class CoreSubtypeFeatureLayer extends CoreLayer implements Cloneable {
    public CoreSubtypeFeatureLayer clone() {
        try {
            return (CoreSubtypeFeatureLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.SUBTYPEFEATURELAYER;
    }
}
