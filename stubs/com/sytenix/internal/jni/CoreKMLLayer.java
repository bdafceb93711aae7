package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML layer (the core library is not available): the values it was given, kept. */
public class CoreKMLLayer extends CoreLayer implements CoreTimeAware, Cloneable {
    private CoreKmlDataset mDataset;

    protected CoreKMLLayer() {
    }

    public CoreKMLLayer(CoreItem arg0) {
    }

    public CoreKMLLayer(CoreKmlDataset arg0) {
        this.mDataset = arg0;
    }

    public CoreKmlDataset getDataset() {
        return mDataset;
    }

    public CoreKMLLayer clone() {
        try {
            return (CoreKMLLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.KMLLAYER;
    }
}
