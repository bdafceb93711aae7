package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core unique value renderer (the core library is not available): the values it was given, kept. */
public class CoreUniqueValueRenderer extends CoreRenderer implements Cloneable {
    public CoreUniqueValueRenderer clone() {
        try {
            return (CoreUniqueValueRenderer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreRendererType getObjectType() {
        return CoreRendererType.UNIQUEVALUERENDERER;
    }
}
