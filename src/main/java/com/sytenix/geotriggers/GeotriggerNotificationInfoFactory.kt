/*
 * Picks the public notification subtype for a core notification by its reported object type; fence
 * notifications are converted, while null input or any other type gives null.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotriggerNotificationInfo
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfo
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfoType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory class to create GeotriggerNotificationInfo.
 */
internal open class GeotriggerNotificationInfoFactory :
    ArcGISFactory<CoreGeotriggerNotificationInfo, GeotriggerNotificationInfo>() {
    override fun convertToPublic(coreObject: CoreGeotriggerNotificationInfo?): GeotriggerNotificationInfo? {

        if (coreObject != null) {
            return when (coreObject.objectType) {
                // The cast depends on the core object's type tag matching its actual class.
                CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO ->
                    FenceGeotriggerNotificationInfo.Factory.convertToPublic(coreObject as CoreFenceGeotriggerNotificationInfo)!!

                else -> null
            }
        }
        // Reached only when coreObject is null.
        return null
    }
}
