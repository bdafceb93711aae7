package com.sytenix.location

import com.sytenix.internal.jni.CoreIpsInfoMessage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An ips info message, as the core keeps it.
 */
public class IpsInfoMessage internal constructor(
    internal val coreIpsInfoMessage: CoreIpsInfoMessage
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreIpsInfoMessage, IpsInfoMessage>(::IpsInfoMessage)
}
