package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminalConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility terminal configuration, as the core keeps it.
 */
public class UtilityTerminalConfiguration internal constructor(
    internal val coreUtilityTerminalConfiguration: CoreUtilityTerminalConfiguration
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityTerminalConfiguration, UtilityTerminalConfiguration>(::UtilityTerminalConfiguration)
}
