/*
 * Wraps a core geoprocessing string: the same core object goes to GeoprocessingParameter and is
 * also kept here under its own type.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingString
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing string, as the core keeps it.
 */
public class GeoprocessingString internal constructor(internal val coreGeoprocessingString: CoreGeoprocessingString) :
    GeoprocessingParameter(coreGeoprocessingString) {

    /**
     * WrappingFactory gets the internal constructor as its function from a core string to its
     * wrapper.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingString, GeoprocessingString>(::GeoprocessingString)
}
