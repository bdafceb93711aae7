package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core blend renderer (the core library is not available): the values it was given, kept. */
public class CoreBlendRenderer extends CoreRasterRenderer {
    private CoreRasterRendererType mObjectType;

    public CoreRasterRendererType getObjectType() {
        return mObjectType;
    }
}
