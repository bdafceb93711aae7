/*
 * Wraps the core viewpoint-type enum in two public singletons, Camera and LookAt, each carrying
 * its core value for calls into the core. Factory.convertToPublic maps a core value back to the
 * matching singleton, so results can be checked with is or ==.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLViewpointType

/**
 * KML viewpoint types.
 */
public sealed class KmlViewpointType(internal val coreKmlViewpointType: CoreKMLViewpointType) {
    /**
     * Specified as camera.
     */
    public object Camera : KmlViewpointType(CoreKMLViewpointType.CAMERA)

    /**
     * Specified as lookAt.
     */
    public object LookAt : KmlViewpointType(CoreKMLViewpointType.LOOKAT)

    internal object Factory {
        fun convertToPublic(coreKmlViewpointType: CoreKMLViewpointType): KmlViewpointType =
            when(coreKmlViewpointType) {
                CoreKMLViewpointType.CAMERA -> Camera
                CoreKMLViewpointType.LOOKAT -> LookAt
                // UNKNOWN has no public counterpart, so it throws IllegalArgumentException with
                // its own message. Any other unlisted value falls to the else branch and also
                // throws.
                CoreKMLViewpointType.UNKNOWN -> throw IllegalArgumentException("Could not convert internal KmlViewpointType value to public type.")
                else -> throw IllegalArgumentException("Could not convert internal CoreKMLViewpointType enum value to public type.")
            }
    }
}
