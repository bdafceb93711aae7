package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dimension layer (the core library is not available): the values it was given, kept. */
public class CoreDimensionLayer extends CoreLayer implements Cloneable {
    public CoreDimensionLayer clone() {
        try {
            return (CoreDimensionLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.DIMENSIONLAYER;
    }
}
