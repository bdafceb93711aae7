/*
 * Wraps a core placemark as a KmlNode; construction hands the wrapper to Factory.cache only when
 * addToCache is true.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLPlacemark
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML placemark: a feature with geometry.
 */
public class KmlPlacemark internal constructor(internal val coreKmlPlacemark: CoreKMLPlacemark, addToCache: Boolean) : KmlNode(coreKmlPlacemark) {

    init {
        // Registration happens in init, after the KmlNode constructor has run.
        if (addToCache) {
            Factory.cache(coreKmlPlacemark, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreKMLPlacemark, KmlPlacemark>(::KmlPlacemark)
}
