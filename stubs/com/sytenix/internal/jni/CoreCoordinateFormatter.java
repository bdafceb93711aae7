/*
 * Every conversion in either direction throws from the shared unavailable() helper, so arguments
 * are never read or checked and no point or string is returned.
 */
package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core coordinate notation converter (the core library is not
 * available). Converting between notations is the core engine's work, which the stand-in does
 * not do: each call fails with UnsupportedOperationException.
 */
public final class CoreCoordinateFormatter {
    private CoreCoordinateFormatter() {
    }

    private static UnsupportedOperationException unavailable() {
        return new UnsupportedOperationException("Coordinate notation conversion is not part of the core stand-in.");
    }

    public static CorePoint fromGARS(String coordinates, CoreSpatialReference spatialReference, CoreGARSConversionMode mode) {
        throw unavailable();
    }

    public static CorePoint fromGeoRef(String coordinates, CoreSpatialReference spatialReference) {
        throw unavailable();
    }

    public static CorePoint fromLatitudeLongitude(String coordinates, CoreSpatialReference spatialReference) {
        throw unavailable();
    }

    public static CorePoint fromMGRS(String coordinates, CoreSpatialReference spatialReference, CoreMGRSConversionMode mode) {
        throw unavailable();
    }

    public static CorePoint fromUSNG(String coordinates, CoreSpatialReference spatialReference) {
        throw unavailable();
    }

    public static CorePoint fromUTM(String coordinates, CoreSpatialReference spatialReference, CoreUTMConversionMode mode) {
        throw unavailable();
    }

    public static String toGARS(CorePoint point) {
        throw unavailable();
    }

    public static String toGeoRef(CorePoint point, int precision) {
        throw unavailable();
    }

    public static String toLatitudeLongitude(CorePoint point, CoreLatitudeLongitudeFormat format, int decimalPlaces) {
        throw unavailable();
    }

    public static String toMGRS(CorePoint point, CoreMGRSConversionMode mode, int precision, boolean addSpaces) {
        throw unavailable();
    }

    public static String toUSNG(CorePoint point, int precision, boolean addSpaces) {
        throw unavailable();
    }

    public static String toUTM(CorePoint point, CoreUTMConversionMode mode, boolean addSpaces) {
        throw unavailable();
    }
}
