package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility network capabilities, as the core keeps it.
 */
public class UtilityNetworkCapabilities internal constructor(
    internal val coreUtilityNetworkCapabilities: CoreUtilityNetworkCapabilities
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityNetworkCapabilities, UtilityNetworkCapabilities>(::UtilityNetworkCapabilities)
}
