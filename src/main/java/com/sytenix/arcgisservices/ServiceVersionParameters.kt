package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceVersionParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A service version parameters, as the core keeps it.
 */
public class ServiceVersionParameters internal constructor(
    internal val coreServiceVersionParameters: CoreServiceVersionParameters
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreServiceVersionParameters, ServiceVersionParameters>(::ServiceVersionParameters)
}
