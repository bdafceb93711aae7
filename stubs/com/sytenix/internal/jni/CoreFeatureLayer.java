package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature layer (the core library is not available): the values it was given, kept. */
public class CoreFeatureLayer extends CoreLayer implements CoreFeatureFormSource, CorePopupSource, CoreRefreshable, CoreSnapSource, Cloneable {
    private CoreFeatureTable mFeatureTable;
    private CoreFeatureReduction mFeatureReduction;

    protected CoreFeatureLayer() {
    }

    public CoreFeatureLayer(CoreFeatureTable arg0) {
        this.mFeatureTable = arg0;
    }

    public CoreFeatureTable getFeatureTable() {
        return mFeatureTable;
    }

    public CoreFeatureReduction getFeatureReduction() {
        return mFeatureReduction;
    }

    public void setFeatureReduction(CoreFeatureReduction value) {
        this.mFeatureReduction = value;
    }

    public CoreFeatureLayer clone() {
        try {
            return (CoreFeatureLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.FEATURELAYER;
    }
}
