/*
 * Wraps a core geoprocessing date: the same core object goes to GeoprocessingParameter and is also
 * kept here under its own type.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingDate
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing date, as the core keeps it.
 */
public class GeoprocessingDate internal constructor(internal val coreGeoprocessingDate: CoreGeoprocessingDate) :
    GeoprocessingParameter(coreGeoprocessingDate) {

    /**
     * WrappingFactory gets the internal constructor as its function from a core date to its
     * wrapper.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingDate, GeoprocessingDate>(::GeoprocessingDate)
}
