package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreIdentifyGraphicsOverlayResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An identify graphics overlay result, as the core keeps it.
 */
public class IdentifyGraphicsOverlayResult internal constructor(
    internal val coreIdentifyGraphicsOverlayResult: CoreIdentifyGraphicsOverlayResult
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreIdentifyGraphicsOverlayResult, IdentifyGraphicsOverlayResult>(::IdentifyGraphicsOverlayResult)
}
