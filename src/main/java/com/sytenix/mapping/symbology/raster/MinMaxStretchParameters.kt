package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMinMaxStretchParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters that determine how a raster is stretched using
 * a minMax algorithm.
 */
public class MinMaxStretchParameters internal constructor(
    internal val coreMinMaxStretchParameters: CoreMinMaxStretchParameters
) : StretchParameters(coreMinMaxStretchParameters) {

    /**
     * @param minValues to stretch.
     * @param maxValues to stretch.
     */
    public constructor(minValues: Iterable<Double>, maxValues: Iterable<Double>) : this(
        CoreMinMaxStretchParameters(
            minValues.createCoreVector(CoreElementType.FLOAT64),
            maxValues.createCoreVector(CoreElementType.FLOAT64)
        )
    )

    // wraps core objects in this class
    public object Factory :
        WrappingFactory<CoreMinMaxStretchParameters, MinMaxStretchParameters>(
            ::MinMaxStretchParameters
        )

    /**
     * The maximum values.
     */
    public val maxValues: List<Double>
        get() = coreMinMaxStretchParameters.maxValues.convertToPublic()

    /**
     * The minimum values.
     */
    public val minValues: List<Double>
        get() = coreMinMaxStretchParameters.minValues.convertToPublic()
}
