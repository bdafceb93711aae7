@file:JvmName("LayerKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the [CoreElement] of this Layer.
 */
internal val Layer.coreElementForLayer: CoreElement
  get() = CoreElement.fromLayer(coreLayer)
