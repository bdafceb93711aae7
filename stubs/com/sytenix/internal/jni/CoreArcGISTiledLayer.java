package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core arc GIS tiled layer (the core library is not available): the values it was given, kept. */
public class CoreArcGISTiledLayer extends CoreImageTiledLayer implements CoreAPIKeyResource, CoreRefreshable, Cloneable {
    private CoreArcGISMapServiceInfo mMapServiceInfo;
    private CoreArrayObservable mTiledSublayers;
    private String mUri;
    private CoreTileCache mTileCache;
    private String mApiKey = "";

    protected CoreArcGISTiledLayer() {
    }

    /**
     * This stub ignores the item, so the URI, tile cache and service info all stay null, whereas
     * the native layer takes its source from the item.
     */
    public CoreArcGISTiledLayer(CoreItem arg0) {
    }

    public CoreArcGISTiledLayer(CoreTileCache arg0) {
        this.mTileCache = arg0;
    }

    public CoreArcGISTiledLayer(String arg0) {
        this.mUri = arg0;
    }

    public CoreArcGISMapServiceInfo getMapServiceInfo() {
        return mMapServiceInfo;
    }

    public CoreArrayObservable getTiledSublayers() {
        return mTiledSublayers;
    }

    public String getUri() {
        return mUri;
    }

    public CoreTileCache getTileCache() {
        return mTileCache;
    }

    public CoreArcGISTiledLayer clone() {
        return (CoreArcGISTiledLayer) super.clone();
    }

    public static CoreArcGISTiledLayer fromJSON(String arg0) {
        return null;
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.ARCGISTILEDLAYER;
    }

    @Override
    public String getApiKey() {
        return mApiKey;
    }

    @Override
    public void setApiKey(String value) {
        this.mApiKey = value == null ? "" : value;
    }
}
