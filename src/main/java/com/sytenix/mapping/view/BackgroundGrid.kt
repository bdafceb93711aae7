package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreBackgroundGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A background grid, as the core keeps it.
 */
public class BackgroundGrid internal constructor(
    internal val coreBackgroundGrid: CoreBackgroundGrid
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreBackgroundGrid, BackgroundGrid>(::BackgroundGrid)
}
