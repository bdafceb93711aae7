package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingParameter

/**
 * The base class for all types of geoprocessing parameters.
 */
public sealed class GeoprocessingParameter(internal val coreGeoprocessingParameter: CoreGeoprocessingParameter) {

    /**
     * The object type associated with this parameter.
     */
    internal val objectType: GeoprocessingParameterType
        get() {
            // The type is read from the core object on every access and is not cached.
            val objectType = coreGeoprocessingParameter.objectType
            return GeoprocessingParameterType.Factory.convertToPublic(objectType)
        }

    /**
     * Chooses the concrete subclass from the core object's type.
     */
    public object Factory : GeoprocessingParameterFactory()
}
