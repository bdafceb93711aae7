package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreInteractionConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An interaction configuration, as the core keeps it.
 */
public class InteractionConfiguration internal constructor(
    internal val coreInteractionConfiguration: CoreInteractionConfiguration
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreInteractionConfiguration, InteractionConfiguration>(::InteractionConfiguration)
}
