package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The set of parameters of a geoprocessing job, as the core keeps it.
 */
public class GeoprocessingParameters internal constructor(internal val coreGeoprocessingParameters: CoreGeoprocessingParameters) {

    internal object Factory : WrappingFactory<CoreGeoprocessingParameters, GeoprocessingParameters>(::GeoprocessingParameters)
}
