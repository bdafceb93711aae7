package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature collection layer (the core library is not available): the values it was given, kept. */
public class CoreFeatureCollectionLayer extends CoreLayer implements Cloneable {
    public CoreFeatureCollectionLayer clone() {
        try {
            return (CoreFeatureCollectionLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.FEATURECOLLECTIONLAYER;
    }
}
