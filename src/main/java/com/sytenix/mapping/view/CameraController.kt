/*
 * Picks the public camera controller for a core one: the factory tests the core object's runtime
 * class and hands it to the factory of the matching sealed subclass, so each kind keeps its own
 * wrapping.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraController
import com.sytenix.internal.jni.CoreGlobeCameraController
import com.sytenix.internal.jni.CoreOrbitGeoElementCameraController
import com.sytenix.internal.jni.CoreOrbitLocationCameraController
import com.sytenix.internal.jni.CoreTransformationMatrixCameraController
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Changes the viewpoint camera of a [SceneView] by direct interaction: the base of the controller kinds.
 */
public sealed class CameraController(internal val coreCameraController: CoreCameraController) {

    internal object Factory : ArcGISFactory<CoreCameraController, CameraController>() {
        /**
         * A null or unlisted core class reaches else and gives null rather than an exception; a
         * CoreGlobeCameraController, for example, comes back as a GlobeCameraController.
         */
        override fun convertToPublic(coreObject: CoreCameraController?): CameraController? = when (coreObject) {
            is CoreGlobeCameraController -> GlobeCameraController.Factory.convertToPublic(coreObject)
            is CoreOrbitGeoElementCameraController -> OrbitGeoElementCameraController.Factory.convertToPublic(coreObject)
            is CoreOrbitLocationCameraController -> OrbitLocationCameraController.Factory.convertToPublic(coreObject)
            is CoreTransformationMatrixCameraController -> TransformationMatrixCameraController.Factory.convertToPublic(coreObject)
            else -> null
        }
    }
}
