package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing multi value (the core library is not available): the values it was given, kept. */
public class CoreGeoprocessingMultiValue extends CoreGeoprocessingParameter {
    private CoreGeoprocessingParameterType mValueParameterType;
    private CoreVector mValues;

    public CoreGeoprocessingMultiValue(CoreGeoprocessingParameterType valueParameterType, CoreVector values) {
        this.mValueParameterType = valueParameterType;
        this.mValues = values;
    }

    public CoreGeoprocessingParameterType getValueParameterType() {
        return mValueParameterType;
    }

    public CoreVector getValues() {
        return mValues;
    }

    @Override
    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE;
    }
}
