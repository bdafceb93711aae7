/*
 * Turns a core heading-changed callback into a call on the held camera controller. The controller
 * is cast to OrbitGeoElementCameraController for index 0 and to OrbitLocationCameraController for
 * any other index.
 */
package com.sytenix.mapping.view;

import com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener;

// Forwards heading changes to the controller type selected by the index given at construction.
public final class t_2 implements CoreCameraControllerHeadingChangedCallbackListener {
    public final int a;
    public final CameraController b;

    public t_2(CameraController cameraController, int i) {
        this.a = i;
        this.b = cameraController;
    }

    @Override // com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener
    public final void headingChanged() {
        // The constructor does no type check, so a wrong pairing of index and controller fails
        // only here, on the first heading change, as a ClassCastException.
        switch (this.a) {
            case 0:
                OrbitGeoElementCameraController.e((OrbitGeoElementCameraController) this.b);
                return;
            default:
                OrbitLocationCameraController.a((OrbitLocationCameraController) this.b);
                return;
        }
    }
}
