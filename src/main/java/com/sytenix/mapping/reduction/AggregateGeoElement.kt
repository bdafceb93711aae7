package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreAggregateGeoElement
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * A geo element that stands for several geo elements drawn as one, such as a cluster made by a
 * [ClusteringFeatureReduction]. Its geometry is the place where the aggregate is drawn.
 */
public class AggregateGeoElement internal constructor(
    internal val coreAggregateGeoElement: CoreAggregateGeoElement,
    addToCache: Boolean
) : GeoElement by GeoElementImpl(coreAggregateGeoElement) {

    init {
        if (addToCache) Factory.cache(coreAggregateGeoElement, this)
    }

    internal companion object Factory :
        WrapperCachingFactory<CoreAggregateGeoElement, AggregateGeoElement>(::AggregateGeoElement)
}
