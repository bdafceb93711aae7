package com.sytenix.mapping

import com.sytenix.internal.jni.CoreTimeValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A time value, as the core keeps it.
 */
public class TimeValue internal constructor(
    internal val coreTimeValue: CoreTimeValue
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreTimeValue, TimeValue>(::TimeValue)
}
