package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML photo overlay (the core library is not available): the values it was given, kept. */
public class CoreKMLPhotoOverlay extends CoreKMLNode {
    public CoreKMLPhotoOverlay() {
        super(CoreKMLNodeType.KMLPHOTOOVERLAY);
    }
}
