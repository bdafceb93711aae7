/*
 * Turns a native CoreAnalysis into its public Analysis wrapper. It reads the core object's
 * reported type, casts the object to the matching core subclass and hands it to that subclass's
 * own factory. A null input, or a type with no branch here, gives null.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysis
import com.sytenix.internal.jni.CoreAnalysisType
import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.jni.CoreGeoElementViewshed
import com.sytenix.internal.jni.CoreLocationDistanceMeasurement
import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.jni.CoreLocationViewshed
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for converting [CoreAnalysis] objects to [Analysis] objects, which can then be
 * passed to a public API.
 *
 */
public open class AnalysisFactory : ArcGISFactory<CoreAnalysis, Analysis>() {
  override fun convertToPublic(coreObject: CoreAnalysis?): Analysis? {
    // A when over the Boolean covers both cases, and the non-null check smart-casts coreObject for
    // the true branch.
    return when (coreObject !== null ) {
      true -> {
        when(coreObject.objectType) {
          // Each cast depends on objectType matching the object's runtime class; a mismatch throws
          // ClassCastException. The !! throws if the subclass factory returns null.
          CoreAnalysisType.GEOELEMENTLINEOFSIGHT -> GeoElementLineOfSight.Factory.convertToPublic(coreObject as CoreGeoElementLineOfSight)!!
          CoreAnalysisType.GEOELEMENTVIEWSHED -> GeoElementViewshed.Factory.convertToPublic(coreObject as CoreGeoElementViewshed)!!
          CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT -> LocationDistanceMeasurement.Factory.convertToPublic(coreObject as CoreLocationDistanceMeasurement)!!
          CoreAnalysisType.LOCATIONLINEOFSIGHT -> LocationLineOfSight.Factory.convertToPublic(coreObject as CoreLocationLineOfSight)!!
          CoreAnalysisType.LOCATIONVIEWSHED -> LocationViewshed.Factory.convertToPublic(coreObject as CoreLocationViewshed)!!
          else -> null
        }
      }
      false -> null
    }
  }
}
