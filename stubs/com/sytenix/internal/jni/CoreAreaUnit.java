package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core area unit (the core library is not available): its size in square meters. */
public class CoreAreaUnit extends CoreUnit {
    private final CoreAreaUnitId mId;

    public CoreAreaUnit(CoreAreaUnitId id) {
        super(id.getValue(), name(id), abbreviation(id), name(id), squareMeters(id));
        this.mId = id;
    }

    /** The area unit that is the square of the given length unit. */
    public CoreAreaUnit(CoreLinearUnit linearUnit) {
        this(idOf(linearUnit.mFactor * linearUnit.mFactor));
    }

    private static CoreAreaUnitId idOf(double squareMeters) {
        for (CoreAreaUnitId id : CoreAreaUnitId.values()) {
            if (id != CoreAreaUnitId.OTHER && Math.abs(squareMeters(id) - squareMeters) < 1e-9 * squareMeters) {
                return id;
            }
        }
        return CoreAreaUnitId.OTHER;
    }

    private static double squareMeters(CoreAreaUnitId id) {
        switch (id) {
            case ACRES: return 4046.8564224;
            case HECTARES: return 10000.0;
            case SQUARECENTIMETERS: return 1e-4;
            case SQUAREDECIMETERS: return 1e-2;
            case SQUAREFEET: return 0.09290304;
            case SQUAREKILOMETERS: return 1e6;
            case SQUAREMILES: return 2589988.110336;
            case SQUAREMILLIMETERS: return 1e-6;
            case SQUAREYARDS: return 0.83612736;
            default: return 1.0;
        }
    }

    private static String name(CoreAreaUnitId id) {
        switch (id) {
            case ACRES: return "Acres";
            case HECTARES: return "Hectares";
            case SQUARECENTIMETERS: return "Square Centimeters";
            case SQUAREDECIMETERS: return "Square Decimeters";
            case SQUAREFEET: return "Square Feet";
            case SQUAREKILOMETERS: return "Square Kilometers";
            case SQUAREMETERS: return "Square Meters";
            case SQUAREMILES: return "Square Miles";
            case SQUAREMILLIMETERS: return "Square Millimeters";
            case SQUAREYARDS: return "Square Yards";
            default: return "Other";
        }
    }

    private static String abbreviation(CoreAreaUnitId id) {
        switch (id) {
            case ACRES: return "ac";
            case HECTARES: return "ha";
            case SQUARECENTIMETERS: return "cm²";
            case SQUAREDECIMETERS: return "dm²";
            case SQUAREFEET: return "ft²";
            case SQUAREKILOMETERS: return "km²";
            case SQUAREMETERS: return "m²";
            case SQUAREMILES: return "mi²";
            case SQUAREMILLIMETERS: return "mm²";
            case SQUAREYARDS: return "yd²";
            default: return "";
        }
    }

    @Override
    public CoreUnitType getObjectType() {
        return CoreUnitType.AREAUNIT;
    }

    public CoreAreaUnitId getAreaUnitId() {
        return mId;
    }

    public double toSquareMeters(double area) {
        return area * mFactor;
    }

    public double fromSquareMeters(double area) {
        return area / mFactor;
    }

    public double convertTo(CoreAreaUnit toUnit, double area) {
        return toUnit.fromSquareMeters(toSquareMeters(area));
    }

    public double convertFrom(CoreAreaUnit fromUnit, double area) {
        return fromSquareMeters(fromUnit.toSquareMeters(area));
    }
}
