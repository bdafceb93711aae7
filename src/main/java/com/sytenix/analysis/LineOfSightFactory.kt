/*
 * Wraps a core line-of-sight by checking its objectType and handing it to the matching subtype's
 * factory.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysisType
import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.jni.CoreLineOfSight
import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Wraps a core line-of-sight in the public subtype that matches its object type.
 */
internal open class LineOfSightFactory :
    ArcGISFactory<CoreLineOfSight, LineOfSight>() {
    /**
     * A null core object or an unrecognized objectType returns null rather than throwing.
     */
    override fun convertToPublic(coreObject: CoreLineOfSight?): LineOfSight? = when (coreObject?.objectType) {
        // The !! makes a null result from the subtype factory throw instead of being returned.
        CoreAnalysisType.GEOELEMENTLINEOFSIGHT -> GeoElementLineOfSight.Factory.convertToPublic(coreObject as CoreGeoElementLineOfSight)!!
        CoreAnalysisType.LOCATIONLINEOFSIGHT -> LocationLineOfSight.Factory.convertToPublic(
            coreObject as CoreLocationLineOfSight
        )!!
        else -> null
    }
}
