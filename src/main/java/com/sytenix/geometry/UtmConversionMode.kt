package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUTMConversionMode

/** How the latitude band of a UTM coordinate is given. */
public sealed class UtmConversionMode(internal val coreUtmConversionMode: CoreUTMConversionMode) {
    public object LatitudeBandIndicators : UtmConversionMode(CoreUTMConversionMode.LATITUDEBANDINDICATORS)
    public object NorthSouthIndicators : UtmConversionMode(CoreUTMConversionMode.NORTHSOUTHINDICATORS)
}
