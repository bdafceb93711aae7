package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core RGB renderer (the core library is not available): the values it was given, kept. */
public class CoreRGBRenderer extends CoreRasterRenderer {
    public CoreRasterRendererType getObjectType() {
        return CoreRasterRendererType.RGBRENDERER;
    }
}
