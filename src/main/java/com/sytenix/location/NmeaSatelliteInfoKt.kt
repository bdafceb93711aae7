package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * Provides an internal `CoreElement` object that wraps a public or internal instance of [NmeaSatelliteInfo].
 */
internal val NmeaSatelliteInfo.coreElementForNmeaSatelliteInfo: CoreElement
    get() = CoreElement.fromNMEASatelliteInfo(coreNmeaSatelliteInfo)
