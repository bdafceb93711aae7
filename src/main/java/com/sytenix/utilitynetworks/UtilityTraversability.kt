package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraversability
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility traversability, as the core keeps it.
 */
public class UtilityTraversability internal constructor(
    internal val coreUtilityTraversability: CoreUtilityTraversability
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityTraversability, UtilityTraversability>(::UtilityTraversability)
}
