package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCoordinateFormatter

/**
 * Exposes methods to convert coordinates between different coordinate formats.
 *
 */
public object CoordinateFormatter {

    /**
     * Converts a GARS [coordinates] string to its [Point] representation with a given [spatialReference]
     * and using a [garsConversionMode]. If the fromGARS conversion fails, null is returned.
     */
    public fun fromGarsOrNull (
        coordinates: String,
        spatialReference: SpatialReference?,
        garsConversionMode: GarsConversionMode
    ): Point? = try {
        // The !! turns a null result from convertToPublic into a NullPointerException, which the
        // catch below turns into null. A null point and a failed core call therefore look the same
        // to the caller.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromGARS(
                coordinates,
                spatialReference?.coreSpatialReference,
                garsConversionMode.coreGarsConversionMode
            )
        )!!
    } catch (throwable: Throwable) {
        // Throwable is caught, not only Exception, so any error raised while parsing also yields
        // null and its cause is dropped.
        null
    }

    /**
     * Converts a [coordinates] string in GEOREF format to its [Point] representation with a given
     * spatial reference. Returns null if the conversion does not succeed.
     */
    public fun fromGeoRefOrNull (
        coordinates: String,
        spatialReference: SpatialReference?
    ): Point? = try {
        // Same pattern as fromGarsOrNull. A null spatialReference is passed to the core as null,
        // and either a null or a thrown result ends as a null return.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromGeoRef(
                coordinates,
                spatialReference?.coreSpatialReference
            )
        )!!
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a [coordinates] string in latitude/longitude format to its [Point] representation with
     * a given spatial reference. Returns null if the conversion does not succeed.
     */
    public fun fromLatitudeLongitudeOrNull (
        coordinates: String,
        spatialReference: SpatialReference?
    ): Point? = try {
        // Same pattern as fromGarsOrNull. A null spatialReference is passed through as null.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromLatitudeLongitude(
                coordinates,
                spatialReference?.coreSpatialReference
            )
        )!!
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a MGRS [coordinates] string to its [Point] representation with a given [spatialReference]
     * and using a [mgrsConversionMode]. If the fromMGRS conversion fails, null is returned.
     */
    public fun fromMgrsOrNull (
        coordinates: String,
        spatialReference: SpatialReference?,
        mgrsConversionMode: MgrsConversionMode
    ): Point? = try {
        // Same pattern as fromGarsOrNull, with mgrsConversionMode handed to the core as its core
        // value.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromMGRS(
                coordinates,
                spatialReference?.coreSpatialReference,
                mgrsConversionMode.coreMgrsConversionMode
            )
        )!!
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a USNG [coordinates] string to its [Point] representation with a given [spatialReference].
     * If the fromUSNG conversion fails, null is returned.
     */
    public fun fromUsngOrNull(
        coordinates: String,
        spatialReference: SpatialReference?
    ): Point? = try {
        // Same pattern as fromGarsOrNull, with no conversion mode argument.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromUSNG(
                coordinates,
                spatialReference?.coreSpatialReference
            )
        )!!
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a UTM [coordinates] string to its [Point] representation with a given [spatialReference]
     * and using a [utmConversionMode]. If the fromUTM conversion fails, null is returned.
     */
    public fun fromUtmOrNull(
        coordinates: String,
        spatialReference: SpatialReference?,
        utmConversionMode: UtmConversionMode
    ): Point? = try {
        // Same pattern as fromGarsOrNull, with utmConversionMode handed to the core as its core
        // value.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromUTM(
                coordinates,
                spatialReference?.coreSpatialReference,
                utmConversionMode.coreUtmConversionMode
            )
        )!!
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a [point] to its equivalent GARS string representation. Returns null if the conversion fails.
     */
    public fun toGarsOrNull(
        point: Point
    ): String? = try {
        // There is no !! here. The core string is returned as it comes, and only a thrown failure
        // is turned into null.
        CoreCoordinateFormatter.toGARS(point.corePoint)
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a [point] to its GEOREF representation with a given [precision]. Returns null
     * if the conversion fails.
     */
    public fun toGeoRefOrNull(
        point: Point,
        precision: Int
    ): String? = try {
        // precision is passed straight to the core without a range check. A value the core rejects
        // shows up here only as null.
        CoreCoordinateFormatter.toGeoRef(point.corePoint, precision)
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a [point] to its latitude, longitude representation in a given [format][LatitudeLongitudeFormat] with
     * a given [decimal precision][decimalPlaces]. Returns null if the conversion fails.
     */
    public fun toLatitudeLongitudeOrNull(
        point: Point,
        format: LatitudeLongitudeFormat,
        decimalPlaces: Int
    ): String? = try {
        // decimalPlaces is forwarded unchecked. Any rejection by the core becomes a null return
        // with no reason given.
        CoreCoordinateFormatter.toLatitudeLongitude(
            point.corePoint,
            format.coreLatitudeLongitudeFormat,
            decimalPlaces
        )
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a [point] to its MGRS representation with a given [mgrsConversionMode] and [precision][precision].
     * An option [addSpaces] can be specified to add spaces between segments of the MGRS string.
     * Returns null if the conversion fails.
     */
    public fun toMgrsOrNull(
        point: Point,
        mgrsConversionMode: MgrsConversionMode,
        precision: Int,
        addSpaces: Boolean
    ): String? = try {
        // precision and addSpaces are forwarded unchanged. A failure from the core is reported
        // only as null.
        CoreCoordinateFormatter.toMGRS(
            point.corePoint,
            mgrsConversionMode.coreMgrsConversionMode,
            precision,
            addSpaces
        )
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a [point] to its USNG representation with a given [precision][precision].
     * An option [addSpaces] can be specified to add spaces between segments of the USNG string.
     * Returns null if the conversion fails.
     */
    public fun toUsngOrNull(
        point: Point,
        precision: Int,
        addSpaces: Boolean
    ): String? = try {
        CoreCoordinateFormatter.toUSNG(point.corePoint, precision, addSpaces)
    } catch (throwable: Throwable) {
        null
    }

    /**
     * Converts a [point] to its UTM representation with a given [utmConversionMode].
     * An option [addSpaces] can be specified to add spaces between segments of the UTM string.
     * Returns null if the conversion fails.
     */
    public fun toUtmOrNull(
        point: Point,
        utmConversionMode: UtmConversionMode,
        addSpaces: Boolean
    ): String? = try {
        CoreCoordinateFormatter.toUTM(
            point.corePoint,
            utmConversionMode.coreUtmConversionMode,
            addSpaces
        )
    } catch (throwable: Throwable) {
        null
    }
}
