package com.sytenix.mapping

import com.sytenix.internal.jni.CoreChartImageParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A chart image parameters, as the core keeps it.
 */
public class ChartImageParameters internal constructor(
    internal val coreChartImageParameters: CoreChartImageParameters
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreChartImageParameters, ChartImageParameters>(::ChartImageParameters)
}
