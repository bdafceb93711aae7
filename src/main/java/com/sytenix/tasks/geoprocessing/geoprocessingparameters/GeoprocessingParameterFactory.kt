/*
 * Turns a nullable core parameter into its public subclass. It reads the parameter's objectType,
 * casts the object to the matching concrete core class, and delegates to that subclass's own
 * Factory. GeoprocessingParameter.Factory extends this open class, so it is the entry point for
 * wrapping a parameter of any kind. A null input, or a type not listed, yields null.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingBoolean
import com.sytenix.internal.jni.CoreGeoprocessingDataFile
import com.sytenix.internal.jni.CoreGeoprocessingDate
import com.sytenix.internal.jni.CoreGeoprocessingDouble
import com.sytenix.internal.jni.CoreGeoprocessingFeatures
import com.sytenix.internal.jni.CoreGeoprocessingLinearUnit
import com.sytenix.internal.jni.CoreGeoprocessingLong
import com.sytenix.internal.jni.CoreGeoprocessingMultiValue
import com.sytenix.internal.jni.CoreGeoprocessingParameter
import com.sytenix.internal.jni.CoreGeoprocessingParameterType
import com.sytenix.internal.jni.CoreGeoprocessingRaster
import com.sytenix.internal.jni.CoreGeoprocessingString
import com.sytenix.internal.jni.CoreGeoprocessingUnknownParameter
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A factory that creates an instance of GeoprocessingParameter.
 */
public open class GeoprocessingParameterFactory :
    ArcGISFactory<CoreGeoprocessingParameter, GeoprocessingParameter>() {

    /**
     * With a null coreObject, the safe call makes the subject null, which reaches else and returns
     * null. Each cast assumes objectType matches the concrete core class; if they disagree, the
     * cast throws ClassCastException. Each !! asserts that the delegated factory returned non-null
     * for a non-null input, and otherwise throws NullPointerException.
     */
    override fun convertToPublic(
        coreObject: CoreGeoprocessingParameter?
    ): GeoprocessingParameter? = when (coreObject?.objectType) {
        // For example, an object whose objectType is GEOPROCESSINGBOOLEAN is cast to
        // CoreGeoprocessingBoolean and wrapped as GeoprocessingBoolean.
        CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN ->
            GeoprocessingBoolean.Factory.convertToPublic(coreObject as CoreGeoprocessingBoolean)!!
        CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE ->
            GeoprocessingDataFile.Factory.convertToPublic(coreObject as CoreGeoprocessingDataFile)!!
        CoreGeoprocessingParameterType.GEOPROCESSINGDATE ->
            GeoprocessingDate.Factory.convertToPublic(coreObject as CoreGeoprocessingDate)!!
        CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE ->
            GeoprocessingDouble.Factory.convertToPublic(coreObject as CoreGeoprocessingDouble)!!
        CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES ->
            GeoprocessingFeatures.Factory.convertToPublic(coreObject as CoreGeoprocessingFeatures)!!
        CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT ->
            GeoprocessingLinearUnit.Factory.convertToPublic(coreObject as CoreGeoprocessingLinearUnit)!!
        CoreGeoprocessingParameterType.GEOPROCESSINGLONG ->
            GeoprocessingLong.Factory.convertToPublic(coreObject as CoreGeoprocessingLong)!!
        // Only the outer parameter is wrapped here. GeoprocessingMultiValue converts its inner
        // values only on the first read of its values property.
        CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE ->
            GeoprocessingMultiValue.Factory.convertToPublic(coreObject as CoreGeoprocessingMultiValue)!!
        CoreGeoprocessingParameterType.GEOPROCESSINGRASTER ->
            GeoprocessingRaster.Factory.convertToPublic(coreObject as CoreGeoprocessingRaster)!!
        CoreGeoprocessingParameterType.GEOPROCESSINGSTRING ->
            GeoprocessingString.Factory.convertToPublic(coreObject as CoreGeoprocessingString)!!
        // An unknown parameter type is still wrapped, as GeoprocessingUnknownParameter. Only
        // objectType values missing from this list, or a null input, produce null.
        CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER ->
            GeoprocessingUnknownParameter.Factory.convertToPublic(coreObject as CoreGeoprocessingUnknownParameter)!!
        else -> null
    }
}
