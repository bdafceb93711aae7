package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each geometry editor perform snap haptic (the core library is not available). */
public interface CoreGeometryEditorPerformSnapHapticCallbackListener {
    void geometryEditorPerformSnapHaptic(CoreSnapState snapState);
}
