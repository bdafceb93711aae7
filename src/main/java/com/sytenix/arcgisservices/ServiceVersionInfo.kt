package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceVersionInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A service version info, as the core keeps it.
 */
public class ServiceVersionInfo internal constructor(
    internal val coreServiceVersionInfo: CoreServiceVersionInfo
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreServiceVersionInfo, ServiceVersionInfo>(::ServiceVersionInfo)
}
