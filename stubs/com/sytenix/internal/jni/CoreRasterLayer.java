package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core raster layer (the core library is not available): the values it was given, kept. */
public class CoreRasterLayer extends CoreImageAdjustmentLayer implements CorePopupSource, CoreTimeAware, Cloneable {
    private CoreRaster mRaster;
    private CoreRasterRenderer mRenderer;

    protected CoreRasterLayer() {
    }

    public CoreRasterLayer(CoreItem arg0) {
    }

    public CoreRasterLayer(CoreRaster arg0) {
        this.mRaster = arg0;
    }

    public CoreRaster getRaster() {
        return mRaster;
    }

    public CoreRasterRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(CoreRasterRenderer value) {
        this.mRenderer = value;
    }

    public CoreRasterLayer clone() {
        try {
            return (CoreRasterLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.RASTERLAYER;
    }
}
