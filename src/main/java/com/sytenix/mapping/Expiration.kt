package com.sytenix.mapping

import com.sytenix.internal.jni.CoreExpiration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An expiration, as the core keeps it.
 */
public class Expiration internal constructor(
    internal val coreExpiration: CoreExpiration
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreExpiration, Expiration>(::Expiration)
}
