/*
 * Wraps a core geoprocessing raster: the same core object goes to GeoprocessingParameter and is
 * also kept here under its own type.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingRaster
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing raster, as the core keeps it.
 */
public class GeoprocessingRaster internal constructor(internal val coreGeoprocessingRaster: CoreGeoprocessingRaster) :
    GeoprocessingParameter(coreGeoprocessingRaster) {

    /**
     * WrappingFactory gets the internal constructor as its function from a core raster to its
     * wrapper.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingRaster, GeoprocessingRaster>(::GeoprocessingRaster)
}
