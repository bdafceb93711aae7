package com.sytenix.mapping

import com.sytenix.internal.jni.CoreChartImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A chart image, as the core keeps it.
 */
public class ChartImage internal constructor(
    internal val coreChartImage: CoreChartImage
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreChartImage, ChartImage>(::ChartImage)
}
