package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLayerSceneProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A layer scene properties, as the core keeps it.
 */
public class LayerSceneProperties internal constructor(
    internal val coreLayerSceneProperties: CoreLayerSceneProperties
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreLayerSceneProperties, LayerSceneProperties>(::LayerSceneProperties)
}
