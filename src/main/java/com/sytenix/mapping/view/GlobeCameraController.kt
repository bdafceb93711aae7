package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGlobeCameraController
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A camera controller that enables control of viewpoint camera of the globe scene.
 *
 */
public class GlobeCameraController internal constructor(
  internal val coreGlobeCameraController: CoreGlobeCameraController
) : CameraController(coreGlobeCameraController) {
  
  /**
   * Creates a new instance.
   *
   */
  public constructor() : this(CoreGlobeCameraController())
  
  /**
   * Builds a wrapper around an existing core controller. The public constructor instead creates a
   * fresh core controller.
   */
  internal object Factory : WrappingFactory<CoreGlobeCameraController, GlobeCameraController>(
    constructor = { GlobeCameraController(it) }
  )
  
}
