package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core USNG grid (the core library is not available): the values it was given, kept. */
public class CoreUSNGGrid extends CoreGrid {
    private CoreUSNGGridLabelUnit mLabelUnit;

    public CoreUSNGGrid() {
    }

    public CoreUSNGGridLabelUnit getLabelUnit() {
        return mLabelUnit;
    }

    public void setLabelUnit(CoreUSNGGridLabelUnit value) {
        this.mLabelUnit = value;
    }

    public CoreGridType getObjectType() {
        return CoreGridType.USNGGRID;
    }
}
