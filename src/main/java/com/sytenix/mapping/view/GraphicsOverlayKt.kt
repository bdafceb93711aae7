@file:JvmName("GraphicsOverlayKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

/**
 * Fetches the [CoreElement] that wraps the core object of a graphics overlay.
 */
public val GraphicsOverlay.coreElementForGraphicsOverlay: CoreElement get() = CoreElement.fromGraphicsOverlay(coreGraphicsOverlay)
