package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core scene (the core library is not available): the values it was given, kept. */
public class CoreScene extends CoreGeoModel implements Cloneable {
    public CoreScene clone() {
        try {
            return (CoreScene) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreGeoModelType getObjectType() {
        return CoreGeoModelType.SCENE;
    }
}
