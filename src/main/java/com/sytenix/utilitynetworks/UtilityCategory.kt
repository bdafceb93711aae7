package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategory
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility category, as the core keeps it.
 */
public class UtilityCategory internal constructor(
    internal val coreUtilityCategory: CoreUtilityCategory
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityCategory, UtilityCategory>(::UtilityCategory)
}
