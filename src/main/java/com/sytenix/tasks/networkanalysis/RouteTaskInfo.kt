package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreRouteTaskInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A route task info, as the core keeps it.
 */
public class RouteTaskInfo internal constructor(
    internal val coreRouteTaskInfo: CoreRouteTaskInfo
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreRouteTaskInfo, RouteTaskInfo>(::RouteTaskInfo)
}
