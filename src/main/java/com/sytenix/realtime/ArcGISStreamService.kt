package com.sytenix.realtime

import com.sytenix.internal.jni.CoreArcGISStreamService
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A dynamic entity data source for the real-time data stream of an ArcGIS stream service.
 */
public class ArcGISStreamService internal constructor(
    internal val coreArcGISStreamService: CoreArcGISStreamService,
    addToCache: Boolean
) : DynamicEntityDataSource(coreArcGISStreamService) {

    init {
        if (addToCache) Factory.cache(coreArcGISStreamService, this)
    }

    internal object Factory :
        WrapperCachingFactory<CoreArcGISStreamService, ArcGISStreamService>({ core, addToCache -> ArcGISStreamService(core, addToCache) })
}
