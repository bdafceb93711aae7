package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererSceneProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A renderer scene properties, as the core keeps it.
 */
public class RendererSceneProperties internal constructor(
    internal val coreRendererSceneProperties: CoreRendererSceneProperties
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreRendererSceneProperties, RendererSceneProperties>(::RendererSceneProperties)
}
