package com.sytenix.portal

import com.sytenix.internal.jni.CorePortalVersion
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A portal version, as the core keeps it.
 */
public class PortalVersion internal constructor(
    internal val corePortalVersion: CorePortalVersion
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CorePortalVersion, PortalVersion>(::PortalVersion)
}
