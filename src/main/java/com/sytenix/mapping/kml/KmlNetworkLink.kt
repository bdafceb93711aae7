/*
 * Wraps a core network link as a KmlNode; its Factory is given the two-argument constructor.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLNetworkLink
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML network link: nodes loaded from another address.
 */
public class KmlNetworkLink internal constructor(internal val coreKmlNetworkLink: CoreKMLNetworkLink, addToCache: Boolean) : KmlNode(coreKmlNetworkLink) {

    init {
        // Only a true flag hands this wrapper, paired with its core object, to Factory.cache.
        if (addToCache) {
            Factory.cache(coreKmlNetworkLink, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreKMLNetworkLink, KmlNetworkLink>(::KmlNetworkLink)
}
