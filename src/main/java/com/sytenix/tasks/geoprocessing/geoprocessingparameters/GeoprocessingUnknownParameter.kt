package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingUnknownParameter
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing parameter of a type the task does not know, as the core keeps it.
 */
public class GeoprocessingUnknownParameter internal constructor(internal val coreGeoprocessingUnknownParameter: CoreGeoprocessingUnknownParameter) :
    GeoprocessingParameter(coreGeoprocessingUnknownParameter) {

    public object Factory : WrappingFactory<CoreGeoprocessingUnknownParameter, GeoprocessingUnknownParameter>(::GeoprocessingUnknownParameter)
}
