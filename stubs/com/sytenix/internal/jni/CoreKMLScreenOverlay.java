package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML screen overlay (the core library is not available): the values it was given, kept. */
public class CoreKMLScreenOverlay extends CoreKMLNode {
    public CoreKMLScreenOverlay() {
        super(CoreKMLNodeType.KMLSCREENOVERLAY);
    }
}
