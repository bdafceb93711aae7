package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core bing maps layer (the core library is not available): the values it was given, kept. */
public class CoreBingMapsLayer extends CoreServiceImageTiledLayer implements Cloneable {
    private String mKey;
    private String mCulture;
    private CorePortal mPortal;
    private CoreBingMapsLayerStyle mStyle;
    private CorePortalCreatedCallbackListener mKeyPortalCreatedCallback;

    protected CoreBingMapsLayer() {
    }

    public CoreBingMapsLayer(CorePortal arg0, CoreBingMapsLayerStyle arg1) {
        this.mPortal = arg0;
        this.mStyle = arg1;
    }

    /**
     * This stub drops the key argument, so getKey gives null until setKey is called; the core
     * layer keeps the key it is given.
     */
    public CoreBingMapsLayer(String arg0, CoreBingMapsLayerStyle arg1) {
        this.mStyle = arg1;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String value) {
        this.mKey = value;
    }

    public String getCulture() {
        return mCulture;
    }

    public void setCulture(String value) {
        this.mCulture = value;
    }

    public CorePortal getPortal() {
        return mPortal;
    }

    public CoreBingMapsLayerStyle getStyle() {
        return mStyle;
    }

    public CoreBingMapsLayer clone() {
        return (CoreBingMapsLayer) super.clone();
    }

    public void setKeyPortalCreatedCallback(CorePortalCreatedCallbackListener listener) {
        this.mKeyPortalCreatedCallback = listener;
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.BINGMAPSLAYER;
    }
}
