package com.sytenix.mapping

import com.sytenix.internal.jni.CoreTimeExtent
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A time extent, as the core keeps it.
 */
public class TimeExtent internal constructor(
    internal val coreTimeExtent: CoreTimeExtent
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreTimeExtent, TimeExtent>(::TimeExtent)
}
