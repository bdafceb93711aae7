/*
 * Maps a native fence-parameters object to its public wrapper. It reads the object's type tag,
 * casts the object to the matching native subtype and hands it to that subtype's own factory. A
 * null input or an unlisted type yields null.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFeatureFenceParameters
import com.sytenix.internal.jni.CoreFenceParameters
import com.sytenix.internal.jni.CoreFenceParametersType
import com.sytenix.internal.jni.CoreGraphicFenceParameters
import com.sytenix.internal.jni.CoreGraphicsOverlayFenceParameters
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a [CoreFenceParameters] to the matching public [FenceParameters] subtype.
 */
internal open class FenceParametersFactory : ArcGISFactory<CoreFenceParameters, FenceParameters>() {

    override fun convertToPublic(coreObject: CoreFenceParameters?): FenceParameters? {
        // A null input makes the safe call produce null, which falls to the else branch, so null
        // in gives null out.
        return when (coreObject?.getObjectType()) {
            CoreFenceParametersType.FEATUREFENCEPARAMETERS -> {
                // Each cast relies on the type tag matching the object's runtime class, and the !!
                // turns a null from the subtype factory into a NullPointerException.
                FeatureFenceParameters.Factory.convertToPublic(coreObject as CoreFeatureFenceParameters)!!
            }
            CoreFenceParametersType.GRAPHICFENCEPARAMETERS -> {
                GraphicFenceParameters.Factory.convertToPublic(coreObject as CoreGraphicFenceParameters)!!
            }
            CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS -> {
                GraphicsOverlayFenceParameters.Factory.convertToPublic(coreObject as CoreGraphicsOverlayFenceParameters)!!
            }
            else -> null
        }
    }
}
