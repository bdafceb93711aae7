package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArcGISMapServiceInfo

/**
 * An ArcGIS map service info, as the core keeps it.
 */
public class ArcGISMapServiceInfo internal constructor(
    internal val coreArcGISMapServiceInfo: CoreArcGISMapServiceInfo
) {

    /** @suppress */
    public companion object Factory {
        /** Wraps a core ArcGISMapServiceInfo; a ArcGISMapServiceInfo always has one. */
        public fun convertToPublic(coreArcGISMapServiceInfo: CoreArcGISMapServiceInfo): ArcGISMapServiceInfo = ArcGISMapServiceInfo(coreArcGISMapServiceInfo)
    }
}
