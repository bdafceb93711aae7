package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreFloorManager
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A floor manager, as the core keeps it.
 */
public class FloorManager internal constructor(
    internal val coreFloorManager: CoreFloorManager
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreFloorManager, FloorManager>(::FloorManager)
}
