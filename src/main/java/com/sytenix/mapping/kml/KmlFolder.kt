/*
 * Wraps a core KML folder as a KmlNode and passes the new wrapper to Factory.cache when asked to.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLFolder
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML folder, grouping other nodes.
 */
public class KmlFolder internal constructor(internal val coreKmlFolder: CoreKMLFolder, addToCache: Boolean) : KmlNode(coreKmlFolder) {

    init {
        // When addToCache is false, the wrapper is not handed to Factory.
        if (addToCache) {
            Factory.cache(coreKmlFolder, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreKMLFolder, KmlFolder>(::KmlFolder)
}
