package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A domain description, as the core keeps it.
 */
public class DomainDescription internal constructor(
    internal val coreDomainDescription: CoreDomainDescription
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreDomainDescription, DomainDescription>(::DomainDescription)
}
