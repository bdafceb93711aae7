/*
 * Wraps a core photo overlay as a KmlNode and, during construction, passes itself to Factory.cache
 * when addToCache is true.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLPhotoOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML photo overlay: a photo placed in the scene.
 */
public class KmlPhotoOverlay internal constructor(internal val coreKmlPhotoOverlay: CoreKMLPhotoOverlay, addToCache: Boolean) : KmlNode(coreKmlPhotoOverlay) {

    init {
        // A false flag leaves the wrapper unregistered.
        if (addToCache) {
            Factory.cache(coreKmlPhotoOverlay, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreKMLPhotoOverlay, KmlPhotoOverlay>(::KmlPhotoOverlay)
}
