/*
 * Wraps a core geoprocessing linear unit: the same core object goes to GeoprocessingParameter and
 * is also kept here under its own type.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingLinearUnit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing linear unit, as the core keeps it.
 */
public class GeoprocessingLinearUnit internal constructor(internal val coreGeoprocessingLinearUnit: CoreGeoprocessingLinearUnit) :
    GeoprocessingParameter(coreGeoprocessingLinearUnit) {

    /**
     * WrappingFactory gets the internal constructor as its function from a core linear unit to its
     * wrapper.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingLinearUnit, GeoprocessingLinearUnit>(::GeoprocessingLinearUnit)
}
