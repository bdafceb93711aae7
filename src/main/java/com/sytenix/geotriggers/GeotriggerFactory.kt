/*
 * Wraps a native geotrigger in its public type. Only the fence geotrigger tag is recognised, and
 * its object is passed, cast, to the fence geotrigger factory.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotrigger
import com.sytenix.internal.jni.CoreGeotrigger
import com.sytenix.internal.jni.CoreGeotriggerType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a [CoreGeotrigger] to the matching public [Geotrigger] subtype.
 */
internal open class GeotriggerFactory : ArcGISFactory<CoreGeotrigger, Geotrigger>() {

    override fun convertToPublic(coreObject: CoreGeotrigger?): Geotrigger? {
        // A null input or any other type tag returns null.
        return when (coreObject?.getObjectType()) {
            CoreGeotriggerType.FENCEGEOTRIGGER -> FenceGeotrigger.Factory.convertToPublic(coreObject as CoreFenceGeotrigger)!!
            else -> null
        }
    }
}
