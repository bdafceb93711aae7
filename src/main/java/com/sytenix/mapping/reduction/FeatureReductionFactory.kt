/*
 * Maps a native feature reduction to its public wrapper by switching on its reported type;
 * clustering goes to the clustering factory.
 */
package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreClusteringFeatureReduction
import com.sytenix.internal.jni.CoreFeatureReduction
import com.sytenix.internal.jni.CoreFeatureReductionType
import com.sytenix.internal.wrapping.ArcGISFactory

public open class FeatureReductionFactory: ArcGISFactory<CoreFeatureReduction, FeatureReduction>() {
    override fun convertToPublic(coreObject: CoreFeatureReduction?): FeatureReduction? {
        if (coreObject == null) return null
        return when (coreObject.objectType) {
            // Null input or any other type returns null; a null from the clustering factory throws
            // here.
            CoreFeatureReductionType.CLUSTERINGFEATUREREDUCTION -> ClusteringFeatureReduction.Factory.convertToPublic(coreObject as CoreClusteringFeatureReduction)!!
            else -> null
        }
    }
}
