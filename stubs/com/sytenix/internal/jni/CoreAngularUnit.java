package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core angle unit (the core library is not available): its size in radians. */
public class CoreAngularUnit extends CoreUnit {
    private final CoreAngularUnitId mId;

    public CoreAngularUnit(CoreAngularUnitId id) {
        super(id.getValue(), name(id), abbreviation(id), name(id), radians(id));
        this.mId = id;
    }

    static CoreAngularUnit angularUnitOf(int wkid) {
        for (CoreAngularUnitId id : CoreAngularUnitId.values()) {
            if (id.getValue() == wkid && id != CoreAngularUnitId.OTHER) {
                return new CoreAngularUnit(id);
            }
        }
        return null;
    }

    private static double radians(CoreAngularUnitId id) {
        switch (id) {
            case DEGREES: return Math.PI / 180.0;
            case MINUTES: return Math.PI / 10800.0;
            case SECONDS: return Math.PI / 648000.0;
            case GRADS: return Math.PI / 200.0;
            default: return 1.0;
        }
    }

    private static String name(CoreAngularUnitId id) {
        switch (id) {
            case RADIANS: return "Radians";
            case DEGREES: return "Degrees";
            case MINUTES: return "Minutes";
            case SECONDS: return "Seconds";
            case GRADS: return "Grads";
            default: return "Other";
        }
    }

    private static String abbreviation(CoreAngularUnitId id) {
        switch (id) {
            case RADIANS: return "rad";
            case DEGREES: return "deg";
            case MINUTES: return "min";
            case SECONDS: return "sec";
            case GRADS: return "gr";
            default: return "";
        }
    }

    @Override
    public CoreUnitType getObjectType() {
        return CoreUnitType.ANGULARUNIT;
    }

    public CoreAngularUnitId getAngularUnitId() {
        return mId;
    }

    public double toRadians(double angle) {
        return angle * mFactor;
    }

    public double fromRadians(double radians) {
        return radians / mFactor;
    }

    public double convertTo(CoreAngularUnit toUnit, double angle) {
        return toUnit.fromRadians(toRadians(angle));
    }

    public double convertFrom(CoreAngularUnit fromUnit, double angle) {
        return fromRadians(fromUnit.toRadians(angle));
    }
}
