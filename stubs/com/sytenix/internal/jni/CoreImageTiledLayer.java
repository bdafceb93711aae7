/*
 * Keeps the tile info and callbacks but no tiles: setTile, setNoDataTile and setTileWithResponse
 * drop their arguments, and the constructor ignores the envelope, whereas the SDK's core draws the
 * tiles it is given.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core image tiled layer (the core library is not available): the values it was given, kept. */
public class CoreImageTiledLayer extends CoreImageAdjustmentLayer implements Cloneable {
    private String mAttribution;
    private CoreNoDataTileBehavior mNoDataTileBehavior;
    private CoreTileInfo mTileInfo;
    private CoreLayerType mObjectType;
    private CoreTileCallbackListener mCancelTileRequestCallback;
    private CoreTileCallbackListener mTileRequestCallback;

    protected CoreImageTiledLayer() {
    }

    public CoreImageTiledLayer(CoreTileInfo arg0, CoreEnvelope arg1) {
        this.mTileInfo = arg0;
    }

    public String getAttribution() {
        return mAttribution;
    }

    public void setAttribution(String value) {
        this.mAttribution = value;
    }

    public CoreNoDataTileBehavior getNoDataTileBehavior() {
        return mNoDataTileBehavior;
    }

    public void setNoDataTileBehavior(CoreNoDataTileBehavior value) {
        this.mNoDataTileBehavior = value;
    }

    public CoreTileInfo getTileInfo() {
        return mTileInfo;
    }

    public CoreLayerType getObjectType() {
        return mObjectType;
    }

    public CoreImageTiledLayer clone() {
        try {
            return (CoreImageTiledLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setCancelTileRequestCallback(CoreTileCallbackListener listener) {
        this.mCancelTileRequestCallback = listener;
    }

    public void setTileRequestCallback(CoreTileCallbackListener listener) {
        this.mTileRequestCallback = listener;
    }

    public void setNoDataTile(CoreTileKey arg0) {
    }

    public void setTile(CoreTileKey arg0, byte[] arg1) {
    }

    public void setTileWithResponse(CoreTileKey arg0, Object arg1) {
    }
}
