package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature fence parameters (the core library is not available): the values it was given, kept. */
public class CoreFeatureFenceParameters extends CoreFenceParameters {
    private CoreFeatureTable mFeatureTable;
    private CoreGeometry mAreaOfInterest;
    private String mWhereClause;

    protected CoreFeatureFenceParameters() {
    }

    public CoreFeatureFenceParameters(CoreFeatureTable arg0, double arg1) {
        this.mFeatureTable = arg0;
    }

    public CoreFeatureTable getFeatureTable() {
        return mFeatureTable;
    }

    public CoreGeometry getAreaOfInterest() {
        return mAreaOfInterest;
    }

    public void setAreaOfInterest(CoreGeometry value) {
        this.mAreaOfInterest = value;
    }

    public String getWhereClause() {
        return mWhereClause;
    }

    public void setWhereClause(String value) {
        this.mWhereClause = value;
    }

    public CoreFenceParametersType getObjectType() {
        return CoreFenceParametersType.FEATUREFENCEPARAMETERS;
    }
}
