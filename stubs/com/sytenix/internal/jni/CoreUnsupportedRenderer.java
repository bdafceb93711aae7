package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core unsupported renderer (the core library is not available): the values it was given, kept. */
public class CoreUnsupportedRenderer extends CoreRenderer implements Cloneable {
    public CoreUnsupportedRenderer clone() {
        try {
            return (CoreUnsupportedRenderer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreRendererType getObjectType() {
        return CoreRendererType.UNSUPPORTEDRENDERER;
    }
}
