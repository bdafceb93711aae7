package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core snap source (the core library is not available): the values it was given, kept. */
public interface CoreSnapSource {
    default Object getCoreElementForSubtypeSublayer() {
        return null;
    }

    default Object getCoreElementForGraphicsOverlay() {
        return null;
    }

    default Object getCoreElementForLayer() {
        return null;
    }
}
