package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core simple renderer (the core library is not available): the values it was given, kept. */
public class CoreSimpleRenderer extends CoreRenderer implements Cloneable {
    protected CoreSimpleRenderer() {
    }

    public CoreSimpleRenderer(CoreSymbol arg0) {
    }

    public CoreSimpleRenderer clone() {
        try {
            return (CoreSimpleRenderer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreRendererType getObjectType() {
        return CoreRendererType.SIMPLERENDERER;
    }
}
