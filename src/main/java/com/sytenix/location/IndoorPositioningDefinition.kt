package com.sytenix.location

import com.sytenix.internal.jni.CoreIndoorPositioningDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An indoor positioning definition, as the core keeps it.
 */
public class IndoorPositioningDefinition internal constructor(
    internal val coreIndoorPositioningDefinition: CoreIndoorPositioningDefinition
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreIndoorPositioningDefinition, IndoorPositioningDefinition>(::IndoorPositioningDefinition)
}
