package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML placemark (the core library is not available): the values it was given, kept. */
public class CoreKMLPlacemark extends CoreKMLNode {
    public CoreKMLPlacemark() {
        super(CoreKMLNodeType.KMLPLACEMARK);
    }
}
