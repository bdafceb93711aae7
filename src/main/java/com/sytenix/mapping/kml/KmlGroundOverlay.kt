/*
 * Wraps a core ground overlay as a KmlNode; the init block hands the new wrapper to Factory.cache
 * only when the constructor's addToCache flag is true.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLGroundOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML ground overlay: an image draped on the ground.
 */
public class KmlGroundOverlay internal constructor(internal val coreKmlGroundOverlay: CoreKMLGroundOverlay, addToCache: Boolean) : KmlNode(coreKmlGroundOverlay) {

    init {
        if (addToCache) {
            Factory.cache(coreKmlGroundOverlay, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreKMLGroundOverlay, KmlGroundOverlay>(::KmlGroundOverlay)
}
