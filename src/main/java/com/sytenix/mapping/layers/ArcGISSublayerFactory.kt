/*
 * Turns a core sublayer into its public wrapper by reading its type tag and handing it, cast to
 * that type's core class, to the matching concrete factory; null input or any other tag, such as
 * UNKNOWN, gives null.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISMapImageSublayer
import com.sytenix.internal.jni.CoreArcGISSublayer
import com.sytenix.internal.jni.CoreArcGISSublayerType
import com.sytenix.internal.jni.CoreArcGISTiledSublayer
import com.sytenix.internal.jni.CoreSubtypeSublayer
import com.sytenix.internal.wrapping.ArcGISFactory

/** A factory that converts a [CoreArcGISSublayer] object to [ArcGISSublayer] object. */
internal open class ArcGISSublayerFactory : ArcGISFactory<CoreArcGISSublayer, ArcGISSublayer>() {
    override fun convertToPublic(coreObject: CoreArcGISSublayer?): ArcGISSublayer? {
        return when (coreObject?.objectType) {
            // The cast relies on the tag matching the core object's class, and the !! makes a null
            // from the concrete factory throw rather than pass null on.
            CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER -> ArcGISMapImageSublayer.Factory.convertToPublic(
                coreObject as CoreArcGISMapImageSublayer
            )!!
            CoreArcGISSublayerType.ARCGISTILEDSUBLAYER -> ArcGISTiledSublayer.Factory.convertToPublic(
                coreObject as CoreArcGISTiledSublayer
            )!!
            CoreArcGISSublayerType.SUBTYPESUBLAYER -> SubtypeSublayer.Factory.convertToPublic(
                coreObject as CoreSubtypeSublayer
            )!!
            else -> null
        }
    }
}
