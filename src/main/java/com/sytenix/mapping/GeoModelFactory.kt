/*
 * Turns a core geo model into the matching public subclass by checking its reported object type
 * and calling the map or scene factory; null input or any other type yields null.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreGeoModel
import com.sytenix.internal.jni.CoreGeoModelType
import com.sytenix.internal.jni.CoreMap
import com.sytenix.internal.jni.CoreScene
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory to create an [GeoModel] from a [CoreGeoModel].
 */
public open class GeoModelFactory : ArcGISFactory<CoreGeoModel, GeoModel?>() {
    override fun convertToPublic(coreObject: CoreGeoModel?): GeoModel? = when {
        coreObject != null -> when (coreObject.objectType) {
            // The cast relies on objectType, and !! throws if the subclass factory returns null.
            CoreGeoModelType.MAP -> ArcGISMap.Factory.convertToPublic(coreObject as CoreMap)!!
            CoreGeoModelType.SCENE -> ArcGISScene.Factory.convertToPublic(coreObject as CoreScene)!!
            else -> null
        }
        else -> null
    }
}
