package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core arc GIS sublayer (the core library is not available): the base of the sublayer kinds, each telling its kind. */
public class CoreArcGISSublayer implements CorePopupSource, Cloneable {
    public CoreArcGISSublayerType getObjectType() {
        return CoreArcGISSublayerType.UNKNOWN;
    }

    public CoreArcGISSublayer clone() {
        try {
            return (CoreArcGISSublayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
