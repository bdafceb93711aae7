package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceParametersType

/**
 * The type of the [FenceParameters].
 */
public sealed class FenceParametersType(
    internal val coreFenceParametersType: CoreFenceParametersType
) {

    /**
     * The fence is defined by feature fence parameters.
     */
    public object FeatureFenceParameters : FenceParametersType(CoreFenceParametersType.FEATUREFENCEPARAMETERS)

    /**
     * The fence is defined by graphic fence parameters.
     */
    public object GraphicFenceParameters : FenceParametersType(CoreFenceParametersType.GRAPHICFENCEPARAMETERS)

    /**
     * The fence is defined by graphics overlay fence parameters.
     */
    public object GraphicsOverlayFenceParameters : FenceParametersType(CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS)

    internal object Factory {
        internal fun convertToPublic(coreFenceParametersType: CoreFenceParametersType): FenceParametersType {
            // Each core value maps to a singleton object, so public types can be compared by
            // identity. A core value with no branch here throws IllegalArgumentException, so a new
            // fence parameters type also needs a branch in FenceParametersFactory.
            return when (coreFenceParametersType) {
                CoreFenceParametersType.GRAPHICFENCEPARAMETERS -> GraphicFenceParameters
                CoreFenceParametersType.FEATUREFENCEPARAMETERS -> FeatureFenceParameters
                CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS -> GraphicsOverlayFenceParameters
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreFenceParametersType enum value to public type."
                )
            }
        }
    }
}
