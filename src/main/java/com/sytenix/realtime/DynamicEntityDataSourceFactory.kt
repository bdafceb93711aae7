/*
 * Converts a core dynamic entity data source into its public wrapper by checking the core object's
 * type; only stream service objects go to the stream service factory, and everything else yields
 * null.
 */
package com.sytenix.realtime

import com.sytenix.internal.jni.CoreArcGISStreamService
import com.sytenix.internal.jni.CoreDynamicEntityDataSource
import com.sytenix.internal.jni.CoreDynamicEntityDataSourceType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating a [DynamicEntityDataSource].
 */
internal open class DynamicEntityDataSourceFactory :
    ArcGISFactory<CoreDynamicEntityDataSource, DynamicEntityDataSource?>() {

    override fun convertToPublic(coreObject: CoreDynamicEntityDataSource?): DynamicEntityDataSource? {
        // A null coreObject also falls through to the null return.
        if (coreObject != null && coreObject.objectType == CoreDynamicEntityDataSourceType.ARCGISSTREAMSERVICE) {
            return ArcGISStreamService.Factory.convertToPublic(
                coreObject as CoreArcGISStreamService
            )!!
        }
        return null

    }
}
