/*
 * Maps a fixed set of linear units onto core enum values in both directions. Each public singleton
 * object carries its core counterpart in coreGeoprocessingLinearUnits, which serves the
 * public-to-core direction. Factory.convertToPublic serves the reverse, returning the matching
 * singleton for a core value. Because every unit is an object, conversion hands back one shared
 * instance per unit, so equality and identity checks agree. Core values that have no public object
 * cause an exception rather than a null result.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingLinearUnits

/**
 * Defines the valid linear units supported by GeoprocessingLinearUnit.
 */
public sealed class GeoprocessingLinearUnits(
    internal val coreGeoprocessingLinearUnits: CoreGeoprocessingLinearUnits
) {
    /**
     * Centimeters. */
    public object Centimeter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.CENTIMETER)

    /**
     * The decimeter. */
    public object Decimeter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.DECIMETER)

    /**
     * Kilometers. */
    public object Kilometer : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.KILOMETER)

    /**
     * Meters. */
    public object Meter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.METER)

    /**
     * Millimeters. */
    public object Millimeter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.MILLIMETER)

    /**
     * Points. */
    public object Point : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.POINT)

    /**
     * US Nautical Miles. */
    public object UsNauticalMile : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USNAUTICALMILE)

    /**
     * The US survey foot. */
    public object UsSurveyFoot : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYFOOT)

    /**
     * US survey inches. */
    public object UsSurveyInch : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYINCH)

    /**
     * US survey miles. */
    public object UsSurveyMile : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYMILE)

    /**
     * US survey yards. */
    public object UsSurveyYard : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYYARD)

    /** A factory for converting internal CoreGeoprocessingLinearUnits values into public GeoprocessingLinearUnits type. */
    public object Factory {

        /**
         * Converts the given internal [coreGeoprocessingLinearUnits] to a public type.
         * @throws IllegalArgumentException if the internal geoprocessing linear units enum cannot be
         * converted to the public type.
         */
        public fun convertToPublic(
            coreGeoprocessingLinearUnits: CoreGeoprocessingLinearUnits
        ): GeoprocessingLinearUnits {
            // Each listed core constant maps to exactly one singleton. For example, METER yields
            // Meter, whose coreGeoprocessingLinearUnits is METER again, so converting a unit to
            // core and back returns the same object.
            return when (coreGeoprocessingLinearUnits) {
                // Adding a public unit object also needs a branch here; without one, its core
                // value falls through to the else branch and throws.
                CoreGeoprocessingLinearUnits.CENTIMETER ->
                    Centimeter
                CoreGeoprocessingLinearUnits.DECIMETER ->
                    Decimeter
                CoreGeoprocessingLinearUnits.KILOMETER ->
                    Kilometer
                CoreGeoprocessingLinearUnits.METER ->
                    Meter
                CoreGeoprocessingLinearUnits.MILLIMETER ->
                    Millimeter
                CoreGeoprocessingLinearUnits.POINT ->
                    Point
                // The core constant names are fully uppercased and unseparated, while the public
                // names are camel-cased. Match branches by the constant, not by spelling.
                CoreGeoprocessingLinearUnits.USNAUTICALMILE ->
                    UsNauticalMile
                CoreGeoprocessingLinearUnits.USSURVEYFOOT ->
                    UsSurveyFoot
                CoreGeoprocessingLinearUnits.USSURVEYINCH ->
                    UsSurveyInch
                CoreGeoprocessingLinearUnits.USSURVEYMILE ->
                    UsSurveyMile
                CoreGeoprocessingLinearUnits.USSURVEYYARD ->
                    UsSurveyYard
                // UNKNOWN has no public object, so it is rejected with IllegalArgumentException
                // instead of producing null. The else branch rejects any core constant not listed,
                // with a different message so the two cases can be told apart. Callers must be
                // prepared to catch the exception.
                CoreGeoprocessingLinearUnits.UNKNOWN ->
                    throw IllegalArgumentException(
                        "Could not convert internal GeoprocessingLinearUnits value to public type."
                    )
                else ->
                    throw IllegalArgumentException(
                        "Could not convert internal CoreGeoprocessingLinearUnits enum value to public type."
                    )
            }
        }
    }
}
