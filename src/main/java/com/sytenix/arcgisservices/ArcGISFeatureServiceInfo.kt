package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArcGISFeatureServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An ArcGIS feature service info, as the core keeps it.
 */
public class ArcGISFeatureServiceInfo internal constructor(
    internal val coreArcGISFeatureServiceInfo: CoreArcGISFeatureServiceInfo
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreArcGISFeatureServiceInfo, ArcGISFeatureServiceInfo>(::ArcGISFeatureServiceInfo)
}
