package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArcGISFeatureLayerInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An ArcGIS feature layer info, as the core keeps it.
 */
public class ArcGISFeatureLayerInfo internal constructor(
    internal val coreArcGISFeatureLayerInfo: CoreArcGISFeatureLayerInfo
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreArcGISFeatureLayerInfo, ArcGISFeatureLayerInfo>(::ArcGISFeatureLayerInfo)
}
