package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML ground overlay (the core library is not available): the values it was given, kept. */
public class CoreKMLGroundOverlay extends CoreKMLNode {
    public CoreKMLGroundOverlay() {
        super(CoreKMLNodeType.KMLGROUNDOVERLAY);
    }
}
