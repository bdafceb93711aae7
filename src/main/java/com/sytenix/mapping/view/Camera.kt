package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCamera
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The location and orientation from which a [SceneView] views its scene.
 */
public class Camera internal constructor(internal val coreCamera: CoreCamera) {

    internal object Factory : WrappingFactory<CoreCamera, Camera>(::Camera)
}
