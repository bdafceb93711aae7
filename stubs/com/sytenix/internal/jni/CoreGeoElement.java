package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geo element (the core library is not available): the values it was given, kept. */
public interface CoreGeoElement {
    default CoreDictionary getAttributes() {
        return null;
    }

    default CoreGeometry getGeometry() {
        return null;
    }
}
