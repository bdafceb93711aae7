/*
 * Each unit hands CoreUnit its size in meters, and conversions pass through meters: 10 feet is
 * 3.048 m, then 3.048 / 0.9144 ≈ 3.33 yards.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core length unit (the core library is not available): its size in meters. */
public class CoreLinearUnit extends CoreUnit {
    private final CoreLinearUnitId mId;

    public CoreLinearUnit(CoreLinearUnitId id) {
        super(id.getValue(), name(id), abbreviation(id), name(id), meters(id));
        this.mId = id;
    }

    /** The length unit whose square is the given area unit. */
    public CoreLinearUnit(CoreAreaUnit areaUnit) {
        this(idOf(Math.sqrt(areaUnit.mFactor)));
    }

    /**
     * A size that matches no unit within a relative 1e-9 gives OTHER, whose factor is 1 m rather
     * than that size.
     */
    private static CoreLinearUnitId idOf(double meters) {
        for (CoreLinearUnitId id : CoreLinearUnitId.values()) {
            if (id != CoreLinearUnitId.OTHER && Math.abs(meters(id) - meters) < 1e-9 * meters) {
                return id;
            }
        }
        return CoreLinearUnitId.OTHER;
    }

    static double meters(CoreLinearUnitId id) {
        switch (id) {
            case CENTIMETERS: return 0.01;
            case FEET: return 0.3048;
            case INCHES: return 0.0254;
            case KILOMETERS: return 1000.0;
            case MILES: return 1609.344;
            case MILLIMETERS: return 0.001;
            case NAUTICALMILES: return 1852.0;
            case YARDS: return 0.9144;
            default: return 1.0;
        }
    }

    private static String name(CoreLinearUnitId id) {
        switch (id) {
            case CENTIMETERS: return "Centimeters";
            case FEET: return "Feet";
            case INCHES: return "Inches";
            case KILOMETERS: return "Kilometers";
            case METERS: return "Meters";
            case MILES: return "Miles";
            case MILLIMETERS: return "Millimeters";
            case NAUTICALMILES: return "Nautical Miles";
            case YARDS: return "Yards";
            default: return "Other";
        }
    }

    private static String abbreviation(CoreLinearUnitId id) {
        switch (id) {
            case CENTIMETERS: return "cm";
            case FEET: return "ft";
            case INCHES: return "in";
            case KILOMETERS: return "km";
            case METERS: return "m";
            case MILES: return "mi";
            case MILLIMETERS: return "mm";
            case NAUTICALMILES: return "nmi";
            case YARDS: return "yd";
            default: return "";
        }
    }

    @Override
    public CoreUnitType getObjectType() {
        return CoreUnitType.LINEARUNIT;
    }

    public CoreLinearUnitId getLinearUnitId() {
        return mId;
    }

    public double toMeters(double value) {
        return value * mFactor;
    }

    public double fromMeters(double value) {
        return value / mFactor;
    }

    public double convertTo(CoreLinearUnit toUnit, double value) {
        return toUnit.fromMeters(toMeters(value));
    }

    public double convertFrom(CoreLinearUnit fromUnit, double value) {
        return fromMeters(fromUnit.toMeters(value));
    }
}
