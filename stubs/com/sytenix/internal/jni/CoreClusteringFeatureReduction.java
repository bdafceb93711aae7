package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core clustering feature reduction (the core library is not available): the values it was given, kept. */
public class CoreClusteringFeatureReduction extends CoreAggregationFeatureReduction {
    private double mMaxSymbolSize;
    private double mMinSymbolSize;
    private double mRadius;

    protected CoreClusteringFeatureReduction() {
    }

    public CoreClusteringFeatureReduction(CoreRenderer arg0) {
    }

    public double getMaxSymbolSize() {
        return mMaxSymbolSize;
    }

    public void setMaxSymbolSize(double value) {
        this.mMaxSymbolSize = value;
    }

    public double getMinSymbolSize() {
        return mMinSymbolSize;
    }

    public void setMinSymbolSize(double value) {
        this.mMinSymbolSize = value;
    }

    public double getRadius() {
        return mRadius;
    }

    public void setRadius(double value) {
        this.mRadius = value;
    }

    public CoreFeatureReductionType getObjectType() {
        return CoreFeatureReductionType.CLUSTERINGFEATUREREDUCTION;
    }
}
