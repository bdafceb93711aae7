package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core stretch renderer (the core library is not available): the values it was given, kept. */
public class CoreStretchRenderer extends CoreRasterRenderer {
    public CoreRasterRendererType getObjectType() {
        return CoreRasterRendererType.STRETCHRENDERER;
    }
}
