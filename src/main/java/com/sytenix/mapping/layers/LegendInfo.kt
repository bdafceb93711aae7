package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLegendInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A legend info, as the core keeps it.
 */
public class LegendInfo internal constructor(
    internal val coreLegendInfo: CoreLegendInfo
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreLegendInfo, LegendInfo>(::LegendInfo)
}
