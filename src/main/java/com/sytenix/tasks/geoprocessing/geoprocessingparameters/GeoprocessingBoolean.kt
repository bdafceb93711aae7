/*
 * Wraps a core geoprocessing boolean: the same core object goes to GeoprocessingParameter and is
 * also kept here under its own type.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingBoolean
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing boolean, as the core keeps it.
 */
public class GeoprocessingBoolean internal constructor(internal val coreGeoprocessingBoolean: CoreGeoprocessingBoolean) :
    GeoprocessingParameter(coreGeoprocessingBoolean) {

    /**
     * WrappingFactory gets the internal constructor as its function from a core boolean to its
     * wrapper.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingBoolean, GeoprocessingBoolean>(::GeoprocessingBoolean)
}
