/*
 * Mirrors the core geoprocessing parameter types as eleven singleton objects, and each object
 * holds its core constant. Factory.convertToPublic goes the other way and returns the object for a
 * core constant. A round trip gives the same value back: GeoprocessingLong carries
 * GEOPROCESSINGLONG, and convertToPublic(GEOPROCESSINGLONG) returns GeoprocessingLong.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingParameterType

/**
 * The kinds of geoprocessing parameter.
 */
public sealed class GeoprocessingParameterType(internal val coreGeoprocessingParameterType: CoreGeoprocessingParameterType) {
    /**
     * Inside this class these nested objects shadow the wrapper classes of the same names in this
     * package. In here and in convertToPublic, a name such as GeoprocessingBoolean therefore means
     * the object, not the class.
     */
    public object GeoprocessingBoolean : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN)
    public object GeoprocessingDataFile : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE)
    public object GeoprocessingDate : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGDATE)
    public object GeoprocessingDouble : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE)
    public object GeoprocessingFeatures : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES)
    public object GeoprocessingLinearUnit : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT)
    public object GeoprocessingLong : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGLONG)
    public object GeoprocessingMultiValue : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE)
    public object GeoprocessingRaster : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGRASTER)
    public object GeoprocessingString : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGSTRING)
    /**
     * The unknown kind is an ordinary mapped value, not a fallback: convertToPublic returns it
     * only for GEOPROCESSINGUNKNOWNPARAMETER.
     */
    public object GeoprocessingUnknownParameter : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER)

    /** @suppress */
    public object Factory {
        /** Converts [GeoprocessingParameterType] from [CoreGeoprocessingParameterType]. */
        public fun convertToPublic(coreGeoprocessingParameterType: CoreGeoprocessingParameterType): GeoprocessingParameterType {
            // This when has no else branch and is used as an expression, so it compiles only while
            // it names every constant of the core enum. A constant added to the core enum breaks
            // the build until it gets an object and a branch here.
            return when (coreGeoprocessingParameterType) {
                CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN -> GeoprocessingBoolean
                CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE -> GeoprocessingDataFile
                CoreGeoprocessingParameterType.GEOPROCESSINGDATE -> GeoprocessingDate
                CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE -> GeoprocessingDouble
                CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES -> GeoprocessingFeatures
                CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT -> GeoprocessingLinearUnit
                CoreGeoprocessingParameterType.GEOPROCESSINGLONG -> GeoprocessingLong
                CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE -> GeoprocessingMultiValue
                CoreGeoprocessingParameterType.GEOPROCESSINGRASTER -> GeoprocessingRaster
                CoreGeoprocessingParameterType.GEOPROCESSINGSTRING -> GeoprocessingString
                CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER -> GeoprocessingUnknownParameter
            }
        }
    }
}
