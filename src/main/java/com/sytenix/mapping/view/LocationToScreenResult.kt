package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLocationToScreenResult
import com.sytenix.internal.jni.CoreSceneLocationVisibility
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Captures the screen coordinate and visibility information from a location to screen projection.
 */
public class LocationToScreenResult internal constructor(internal val coreLocationToScreenResult: CoreLocationToScreenResult) {
    /**
     * Gets the location's projected screen coordinate.
     */
    public fun getScreenPoint(): DoubleXY =
        DoubleXY.Factory.convertToPublic(coreLocationToScreenResult.screenPoint as DoubleArray)

    /**
     * Gets the location's visibility.
     */
    public fun getVisibility(): SceneLocationVisibility = SceneLocationVisibility.Factory.convertToPublic(
        coreLocationToScreenResult.visibility as CoreSceneLocationVisibility
    )

    //------------------------------------------------------------------------------------------

    internal object Factory :
        WrappingFactory<CoreLocationToScreenResult, LocationToScreenResult>(::LocationToScreenResult)
}
