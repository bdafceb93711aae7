package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkAttribute
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility network attribute, as the core keeps it.
 */
public class UtilityNetworkAttribute internal constructor(
    internal val coreUtilityNetworkAttribute: CoreUtilityNetworkAttribute
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>(::UtilityNetworkAttribute)
}
