/*
 * Getters return what the setters stored; both vectors are created with the object, and each call
 * returns the same instance.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core aggregation feature reduction (the core library is not available): the values it was given, kept. */
public class CoreAggregationFeatureReduction extends CoreFeatureReduction implements CorePopupSource {
    private CoreVector mAggregateFields = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mLabelDefinitions = new CoreVector(CoreElementType.VARIANT);
    private double mMaxScale;
    private CoreRenderer mRenderer;
    private boolean mShowLabels;
    private CoreFeatureReductionType mObjectType;

    public CoreVector getAggregateFields() {
        return mAggregateFields;
    }

    public CoreVector getLabelDefinitions() {
        return mLabelDefinitions;
    }

    public double getMaxScale() {
        return mMaxScale;
    }

    public void setMaxScale(double value) {
        this.mMaxScale = value;
    }

    public CoreRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(CoreRenderer value) {
        this.mRenderer = value;
    }

    public boolean getShowLabels() {
        return mShowLabels;
    }

    public void setShowLabels(boolean value) {
        this.mShowLabels = value;
    }

    public CoreFeatureReductionType getObjectType() {
        return mObjectType;
    }
}
