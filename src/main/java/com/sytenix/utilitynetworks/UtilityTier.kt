package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTier
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility tier, as the core keeps it.
 */
public class UtilityTier internal constructor(
    internal val coreUtilityTier: CoreUtilityTier
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityTier, UtilityTier>(::UtilityTier)
}
