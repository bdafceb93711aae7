/*
 * Wraps a core screen overlay as a KmlNode and, when addToCache is true, passes itself to
 * Factory.cache from its init block.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLScreenOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML screen overlay: an image fixed on the screen.
 */
public class KmlScreenOverlay internal constructor(internal val coreKmlScreenOverlay: CoreKMLScreenOverlay, addToCache: Boolean) : KmlNode(coreKmlScreenOverlay) {

    init {
        if (addToCache) {
            Factory.cache(coreKmlScreenOverlay, this)
        }
    }

    /**
     * Factory is a nested object rather than a companion, so callers reach it as
     * KmlScreenOverlay.Factory.
     */
    public object Factory : WrapperCachingFactory<CoreKMLScreenOverlay, KmlScreenOverlay>(::KmlScreenOverlay)
}
