package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLDocument
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML document: the root of a KML file's nodes.
 */
public class KmlDocument internal constructor(internal val coreKmlDocument: CoreKMLDocument, addToCache: Boolean) : KmlNode(coreKmlDocument) {

    init {
        if (addToCache) {
            Factory.cache(coreKmlDocument, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreKMLDocument, KmlDocument>(::KmlDocument)
}
