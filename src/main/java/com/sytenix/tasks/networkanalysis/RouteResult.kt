package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreRouteResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A route result, as the core keeps it.
 */
public class RouteResult internal constructor(
    internal val coreRouteResult: CoreRouteResult
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreRouteResult, RouteResult>(::RouteResult)
}
