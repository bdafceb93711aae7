/*
 * Turns a core distance-changed callback into a call on the held camera controller. The controller
 * is treated as an OrbitGeoElementCameraController for index 0 and as an
 * OrbitLocationCameraController otherwise.
 */
package com.sytenix.mapping.view;

import com.sytenix.internal.jni.CoreDistanceChangedCallbackListener;

// Forwards distance changes to the controller type selected by the index given at construction.
public final class s_2 implements CoreDistanceChangedCallbackListener {
    public final int a;
    public final CameraController b;

    public s_2(CameraController cameraController, int i) {
        this.a = i;
        this.b = cameraController;
    }

    @Override // com.sytenix.internal.jni.CoreDistanceChangedCallbackListener
    public final void distanceChanged() {
        // The index must agree with the controller's runtime class. A mismatch throws
        // ClassCastException when the callback fires, not at construction.
        switch (this.a) {
            case 0:
                OrbitGeoElementCameraController.d((OrbitGeoElementCameraController) this.b);
                return;
            default:
                OrbitLocationCameraController.c((OrbitLocationCameraController) this.b);
                return;
        }
    }
}
