package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core arc GIS vector tiled layer (the core library is not available): the values it was given, kept. */
public class CoreArcGISVectorTiledLayer extends CoreLayer implements CoreAPIKeyResource, Cloneable {
    private String mUri;
    private CoreVectorTileSourceInfo mSourceInfo;
    private CoreVectorTileCache mVectorTileCache;
    private CoreItemResourceCache mItemResourceCache;
    private CoreVectorTileStyle mStyle;
    private String mApiKey = "";

    protected CoreArcGISVectorTiledLayer() {
    }

    /**
     * This stub ignores the item, so the URI, source info, caches and style all stay null, whereas
     * the native layer takes its source from the item.
     */
    public CoreArcGISVectorTiledLayer(CoreItem arg0) {
    }

    public CoreArcGISVectorTiledLayer(String arg0) {
        this.mUri = arg0;
    }

    public CoreArcGISVectorTiledLayer(CoreVectorTileCache arg0, CoreItemResourceCache arg1) {
        this.mVectorTileCache = arg0;
        this.mItemResourceCache = arg1;
    }

    public String getUri() {
        return mUri;
    }

    public CoreVectorTileSourceInfo getSourceInfo() {
        return mSourceInfo;
    }

    public CoreVectorTileCache getVectorTileCache() {
        return mVectorTileCache;
    }

    public CoreItemResourceCache getItemResourceCache() {
        return mItemResourceCache;
    }

    public CoreVectorTileStyle getStyle() {
        return mStyle;
    }

    public CoreArcGISVectorTiledLayer clone() {
        try {
            return (CoreArcGISVectorTiledLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.ARCGISVECTORTILEDLAYER;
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
