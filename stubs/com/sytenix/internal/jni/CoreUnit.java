package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core measurement unit (the core library is not available): a
 * unit named by its well-known id, with its names and its size in the base unit of its kind
 * (meters, radians or square meters).
 */
public abstract class CoreUnit {
    private final int mWkid;
    private final String mName;
    private final String mAbbreviation;
    private final String mPluralName;
    final double mFactor;

    CoreUnit(int wkid, String name, String abbreviation, String pluralName, double factor) {
        this.mWkid = wkid;
        this.mName = name;
        this.mAbbreviation = abbreviation;
        this.mPluralName = pluralName;
        this.mFactor = factor;
    }

    /** The unit with the given well-known id, or null when no kind knows it. */
    public static CoreUnit fromWKID(int wkid) {
        for (CoreLinearUnitId id : CoreLinearUnitId.values()) {
            if (id.getValue() == wkid && id != CoreLinearUnitId.OTHER) {
                return new CoreLinearUnit(id);
            }
        }
        CoreUnit angularUnit = CoreAngularUnit.angularUnitOf(wkid);
        if (angularUnit != null) {
            return angularUnit;
        }
        for (CoreAreaUnitId id : CoreAreaUnitId.values()) {
            if (id.getValue() == wkid && id != CoreAreaUnitId.OTHER) {
                return new CoreAreaUnit(id);
            }
        }
        return null;
    }

    public abstract CoreUnitType getObjectType();

    public int getWkid() {
        return mWkid;
    }

    public String getName() {
        return mName;
    }

    public String getDisplayName() {
        return mName;
    }

    public String getPluralDisplayName() {
        return mPluralName;
    }

    public String getAbbreviation() {
        return mAbbreviation;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((CoreUnit) other).mWkid == mWkid
                && ((CoreUnit) other).mFactor == mFactor;
    }

    @Override
    public int hashCode() {
        return mWkid;
    }
}
