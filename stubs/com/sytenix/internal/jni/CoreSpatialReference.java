package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core spatial reference (the core library is not available):
 * a coordinate system named by its well-known id and vertical id; equal ids mean equal systems.
 */
public class CoreSpatialReference {
    static final int WGS84 = 4326;
    static final int WEB_MERCATOR = 3857;

    private final int mWkid;
    private final int mVerticalWkid;

    public CoreSpatialReference(int wkid, int verticalWkid) {
        this.mWkid = wkid == 102100 ? WEB_MERCATOR : wkid;
        this.mVerticalWkid = verticalWkid;
    }

    public static CoreSpatialReference wgs84() {
        return new CoreSpatialReference(WGS84, 0);
    }

    public static CoreSpatialReference webMercator() {
        return new CoreSpatialReference(WEB_MERCATOR, 0);
    }

    public int getWkid() {
        return mWkid;
    }

    public int getVerticalWKID() {
        return mVerticalWkid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoreSpatialReference && ((CoreSpatialReference) other).mWkid == mWkid
                && ((CoreSpatialReference) other).mVerticalWkid == mVerticalWkid;
    }

    @Override
    public int hashCode() {
        return mWkid * 31 + mVerticalWkid;
    }
}
