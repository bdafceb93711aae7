package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTierGroup
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility tier group, as the core keeps it.
 */
public class UtilityTierGroup internal constructor(
    internal val coreUtilityTierGroup: CoreUtilityTierGroup
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityTierGroup, UtilityTierGroup>(::UtilityTierGroup)
}
