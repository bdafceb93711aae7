/*
 * Maps a native aggregation feature reduction to its public wrapper by switching on the type it
 * reports and handing clustering to the clustering factory.
 */
package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreAggregationFeatureReduction
import com.sytenix.internal.jni.CoreClusteringFeatureReduction
import com.sytenix.internal.jni.CoreFeatureReductionType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * @suppress
 */
public open class AggregationFeatureReductionFactory: ArcGISFactory<CoreAggregationFeatureReduction, AggregationFeatureReduction>() {
    override fun convertToPublic(coreObject: CoreAggregationFeatureReduction?): AggregationFeatureReduction? {
        if (coreObject == null) return null
        return when (coreObject.objectType) {
            // Null input and unrecognized types give null; here the !! throws if the clustering
            // factory returns null.
            CoreFeatureReductionType.CLUSTERINGFEATUREREDUCTION -> ClusteringFeatureReduction.Factory.convertToPublic(coreObject as CoreClusteringFeatureReduction)!!
            else -> null
        }
    }
}
