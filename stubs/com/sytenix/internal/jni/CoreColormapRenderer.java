package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core colormap renderer (the core library is not available): the values it was given, kept. */
public class CoreColormapRenderer extends CoreRasterRenderer {
    public CoreRasterRendererType getObjectType() {
        return CoreRasterRendererType.COLORMAPRENDERER;
    }
}
