/*
 * Wraps core geoprocessing features: the same core object goes to GeoprocessingParameter and is
 * also kept here under its own type.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingFeatures
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing features, as the core keeps it.
 */
public class GeoprocessingFeatures internal constructor(internal val coreGeoprocessingFeatures: CoreGeoprocessingFeatures) :
    GeoprocessingParameter(coreGeoprocessingFeatures) {

    /**
     * WrappingFactory gets the internal constructor as its function from core features to their
     * wrapper.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingFeatures, GeoprocessingFeatures>(::GeoprocessingFeatures)
}
