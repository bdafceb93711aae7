package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminal
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility terminal, as the core keeps it.
 */
public class UtilityTerminal internal constructor(
    internal val coreUtilityTerminal: CoreUtilityTerminal
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityTerminal, UtilityTerminal>(::UtilityTerminal)
}
