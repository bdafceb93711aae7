package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreRouteParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A route parameters, as the core keeps it.
 */
public class RouteParameters internal constructor(
    internal val coreRouteParameters: CoreRouteParameters
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreRouteParameters, RouteParameters>(::RouteParameters)
}
