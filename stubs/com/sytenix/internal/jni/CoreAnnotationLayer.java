package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core annotation layer (the core library is not available): the values it was given, kept. */
public class CoreAnnotationLayer extends CoreLayer implements Cloneable {
    public CoreAnnotationLayer clone() {
        try {
            return (CoreAnnotationLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.ANNOTATIONLAYER;
    }
}
