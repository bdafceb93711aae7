package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreImageOverlay
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An image overlay, as the core keeps it.
 */
public class ImageOverlay internal constructor(
    internal val coreImageOverlay: CoreImageOverlay
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreImageOverlay, ImageOverlay>(::ImageOverlay)
}
