package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core scale range display filter (the core library is not available): the values it was given, kept (0 is no scale limit). */
public class CoreScaleRangeDisplayFilter extends CoreDisplayFilter {
    private double mMinScale;
    private double mMaxScale;

    public CoreScaleRangeDisplayFilter(String name, String whereClause, double minScale, double maxScale) {
        super(name, whereClause);
        this.mMinScale = minScale;
        this.mMaxScale = maxScale;
    }

    public double getMaxScale() {
        return mMaxScale;
    }

    public void setMaxScale(double value) {
        this.mMaxScale = value;
    }

    public double getMinScale() {
        return mMinScale;
    }

    public void setMinScale(double value) {
        this.mMinScale = value;
    }
}
