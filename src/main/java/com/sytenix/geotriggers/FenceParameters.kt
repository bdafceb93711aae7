package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceParameters
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * Parameters that define the geometry of a fence.
 */
public sealed class FenceParameters(
    internal val coreFenceParameters: CoreFenceParameters
) {

    /**
     * The buffer distance applied to the fence geometry.
     */
    public val bufferDistance: Double
        get() = coreFenceParameters.getBufferDistance()

    /**
     * Throws IllegalArgumentException if the core object reports a type outside the three mapped
     * in FenceParametersType.Factory.
     */
    internal val objectType: FenceParametersType
        get() = FenceParametersType.Factory.convertToPublic(coreFenceParametersType = coreFenceParameters.getObjectType())

    internal object Factory : FenceParametersFactory()

    public companion object {
        /**
         * Creates a [FenceParameters] from a [GeoElement] and a buffer distance.
         */
        public fun createFromGeoElement(
            geoElement: GeoElement,
            bufferDistance: Double
        ): FenceParameters {
            val geoElementImpl = geoElement.coreElement
            val coreFenceParameters = CoreFenceParameters.createFromGeoElement(
                geoElementImpl,
                bufferDistance
            )
            // The factory returns null for a core type it does not map, so this `!!` throws
            // NullPointerException in that case instead of handing back a null.
            return Factory.convertToPublic(coreFenceParameters)!!
        }
    }
}
