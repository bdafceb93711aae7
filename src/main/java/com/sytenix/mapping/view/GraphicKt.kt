package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

/**
 * The core element wrapping this graphic.
 */
internal val Graphic.coreElementForGraphic: CoreElement
  get() = CoreElement.fromGraphic(coreGraphic)
