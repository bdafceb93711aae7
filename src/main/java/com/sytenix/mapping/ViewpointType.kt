/*
 * Pairs each supported core viewpoint kind with one public singleton object. Values can therefore
 * be compared by identity. The core value goes one way through coreViewpointType and comes back
 * through Factory.convertToPublic.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreViewpointType

/**
 * The kinds of viewpoint.
 */
public sealed class ViewpointType(internal val coreViewpointType: CoreViewpointType) {
    public object CenterAndScale : ViewpointType(CoreViewpointType.CENTERANDSCALE)
    public object BoundingGeometry : ViewpointType(CoreViewpointType.BOUNDINGGEOMETRY)

    /** @suppress */
    public object Factory {
        /** Converts [ViewpointType] from [CoreViewpointType]. */
        public fun convertToPublic(coreViewpointType: CoreViewpointType): ViewpointType {
            // Only the two known core kinds convert. Any other core value throws
            // IllegalArgumentException instead of giving null, so a caller always gets one of the
            // two objects or an exception.
            return when (coreViewpointType) {
                CoreViewpointType.CENTERANDSCALE -> CenterAndScale
                CoreViewpointType.BOUNDINGGEOMETRY -> BoundingGeometry
                else -> throw IllegalArgumentException("Could not convert internal CoreViewpointType enum value to public type.")
            }
        }
    }
}
