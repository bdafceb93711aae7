/*
 * Turns a core pitch-changed callback into a call on the held camera controller. The controller is
 * cast to OrbitGeoElementCameraController for index 0 and to OrbitLocationCameraController for any
 * other index.
 */
package com.sytenix.mapping.view;

import com.sytenix.internal.jni.CorePitchChangedCallbackListener;

// Forwards pitch changes to the controller type selected by the index given at construction.
public final class u_2 implements CorePitchChangedCallbackListener {
    public final int a;
    public final CameraController b;

    public u_2(CameraController cameraController, int i) {
        this.a = i;
        this.b = cameraController;
    }

    @Override // com.sytenix.internal.jni.CorePitchChangedCallbackListener
    public final void pitchChanged() {
        // The index and the controller's class must match. Otherwise the cast throws when the
        // pitch first changes.
        switch (this.a) {
            case 0:
                OrbitGeoElementCameraController.c((OrbitGeoElementCameraController) this.b);
                return;
            default:
                OrbitLocationCameraController.b((OrbitLocationCameraController) this.b);
                return;
        }
    }
}
