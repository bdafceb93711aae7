package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core integrated mesh layer (the core library is not available): the values it was given, kept. */
public class CoreIntegratedMeshLayer extends CoreLayer implements Cloneable {
    private double mAltitudeOffset;
    private CoreLinearUnit mAltitudeUnit;
    private String mUri;

    protected CoreIntegratedMeshLayer() {
    }

    /**
     * Keeps nothing of the item, so getUri gives null, whereas the SDK's core takes the layer's
     * source from the item.
     */
    public CoreIntegratedMeshLayer(CoreItem arg0) {
    }

    public CoreIntegratedMeshLayer(String arg0) {
        this.mUri = arg0;
    }

    public double getAltitudeOffset() {
        return mAltitudeOffset;
    }

    public void setAltitudeOffset(double value) {
        this.mAltitudeOffset = value;
    }

    public CoreLinearUnit getAltitudeUnit() {
        return mAltitudeUnit;
    }

    public void setAltitudeUnit(CoreLinearUnit value) {
        this.mAltitudeUnit = value;
    }

    public String getUri() {
        return mUri;
    }

    public CoreIntegratedMeshLayer clone() {
        try {
            return (CoreIntegratedMeshLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.INTEGRATEDMESHLAYER;
    }
}
