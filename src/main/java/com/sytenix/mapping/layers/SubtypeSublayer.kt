/*
 * Wraps a core subtype sublayer as a public ArcGISSublayer and hands SnapSource and
 * FeatureFormSource calls to helper objects built from the same core object. The init block
 * optionally caches the wrapper, clone goes through the factory, and a file-level extension turns
 * the core sublayer into a core element.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreSubtypeSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.featureforms.FeatureFormSource
import com.sytenix.mapping.featureforms.FeatureFormSourceImpl
import com.sytenix.mapping.view.geometryeditor.SnapSource
import com.sytenix.mapping.view.geometryeditor.SnapSourceImpl

/**
 * The sublayer of a subtype feature layer that draws the features of one subtype.
 */
public class SubtypeSublayer internal constructor(
    internal val coreSubtypeSublayer: CoreSubtypeSublayer,
    addToCache: Boolean
) : ArcGISSublayer(coreSubtypeSublayer), SnapSource by SnapSourceImpl(coreSubtypeSublayer),
    FeatureFormSource by FeatureFormSourceImpl(coreSubtypeSublayer) {

    init {
        if (addToCache) Factory.cache(coreSubtypeSublayer, this)
    }

    /**
     * The core clone is cast to CoreSubtypeSublayer, so a copy of another type throws
     * ClassCastException before the factory is reached.
     */
    override fun clone(): SubtypeSublayer =
        Factory.convertToPublic(coreSubtypeSublayer.clone() as CoreSubtypeSublayer)!!

    internal companion object Factory : WrapperCachingFactory<CoreSubtypeSublayer, SubtypeSublayer>(::SubtypeSublayer)
}

/** The core element of this subtype sublayer. */
internal val SubtypeSublayer.coreElementForSubtypeSublayer: CoreElement
    get() = CoreElement.fromSubtypeSublayer(coreSubtypeSublayer)
