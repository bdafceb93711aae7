/*
 * Wraps a core geoprocessing double: the same core object goes to GeoprocessingParameter and is
 * also kept here under its own type.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingDouble
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing double, as the core keeps it.
 */
public class GeoprocessingDouble internal constructor(internal val coreGeoprocessingDouble: CoreGeoprocessingDouble) :
    GeoprocessingParameter(coreGeoprocessingDouble) {

    /**
     * WrappingFactory gets the internal constructor as its function from a core double to its
     * wrapper.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingDouble, GeoprocessingDouble>(::GeoprocessingDouble)
}
