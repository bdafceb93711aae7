package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity layer (the core library is not available): the values it was given, kept. */
public class CoreDynamicEntityLayer extends CoreLayer implements CorePopupSource, Cloneable {
    public CoreDynamicEntityLayer clone() {
        try {
            return (CoreDynamicEntityLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.DYNAMICENTITYLAYER;
    }
}
