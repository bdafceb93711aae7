package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLayerViewState
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A layer view state, as the core keeps it.
 */
public class LayerViewState internal constructor(
    internal val coreLayerViewState: CoreLayerViewState
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreLayerViewState, LayerViewState>(::LayerViewState)
}
