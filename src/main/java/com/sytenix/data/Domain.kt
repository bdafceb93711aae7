package com.sytenix.data

import com.sytenix.internal.jni.CoreDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A domain, as the core keeps it.
 */
public open class Domain internal constructor(
    internal val coreDomain: CoreDomain
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreDomain, Domain>(::Domain)
}
