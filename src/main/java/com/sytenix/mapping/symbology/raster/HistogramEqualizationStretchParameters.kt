package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHistogramEqualizationStretchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters that determine how a raster is stretched using
 * a histogram equalization algorithm.
 */
public class HistogramEqualizationStretchParameters internal constructor(
    internal val coreHistogramEqualizationStretchParameters: CoreHistogramEqualizationStretchParameters
) : StretchParameters(coreHistogramEqualizationStretchParameters) {

    /**
     * This class adds no properties of its own, so the stretch depends only on the state of the
     * new core object created here.
     */
    public constructor() : this(CoreHistogramEqualizationStretchParameters())

    // wraps core objects in this class
    public object Factory :
        WrappingFactory<CoreHistogramEqualizationStretchParameters, HistogramEqualizationStretchParameters>(
            ::HistogramEqualizationStretchParameters
        )
}
