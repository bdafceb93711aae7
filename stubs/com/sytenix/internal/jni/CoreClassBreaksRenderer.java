package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core class breaks renderer (the core library is not available): the values it was given, kept. */
public class CoreClassBreaksRenderer extends CoreRenderer implements Cloneable {
    public CoreClassBreaksRenderer clone() {
        try {
            return (CoreClassBreaksRenderer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreRendererType getObjectType() {
        return CoreRendererType.CLASSBREAKSRENDERER;
    }
}
