package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePercentClipStretchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters that determine how a raster is stretched using
 * a percent clipping algorithm.
 */
public class PercentClipStretchParameters internal constructor(
    internal val corePercentClipStretchParameters: CorePercentClipStretchParameters
) : StretchParameters(corePercentClipStretchParameters) {

    /**
     * @param min value
     * @param max value
     */
    public constructor(min: Double, max: Double) : this(CorePercentClipStretchParameters(min, max))

    // wraps core objects in this class
    public object Factory :
        WrappingFactory<CorePercentClipStretchParameters, PercentClipStretchParameters>(
            ::PercentClipStretchParameters
        )

    /**
     * Maximum value.
     */
    public val max: Double
        get() = corePercentClipStretchParameters.max

    /**
     * Minimum value.
     */
    public val min: Double
        get() = corePercentClipStretchParameters.min
}
