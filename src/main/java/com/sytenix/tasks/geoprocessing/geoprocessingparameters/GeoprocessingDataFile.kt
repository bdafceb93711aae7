/*
 * Wraps a core geoprocessing data file: the same core object goes to GeoprocessingParameter and is
 * also kept here under its own type.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingDataFile
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing data file, as the core keeps it.
 */
public class GeoprocessingDataFile internal constructor(internal val coreGeoprocessingDataFile: CoreGeoprocessingDataFile) :
    GeoprocessingParameter(coreGeoprocessingDataFile) {

    /**
     * WrappingFactory gets the internal constructor as its function from a core data file to its
     * wrapper.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingDataFile, GeoprocessingDataFile>(::GeoprocessingDataFile)
}
