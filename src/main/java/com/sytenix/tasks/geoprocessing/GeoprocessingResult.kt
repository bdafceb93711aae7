package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of a geoprocessing job, as the core keeps it.
 */
public class GeoprocessingResult internal constructor(internal val coreGeoprocessingResult: CoreGeoprocessingResult) {

    internal object Factory : WrappingFactory<CoreGeoprocessingResult, GeoprocessingResult>(::GeoprocessingResult)
}
