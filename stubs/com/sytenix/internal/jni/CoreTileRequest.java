package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core tile request (the core library is not available): a
 * request for one map tile, which may be answered as "no data" for an empty tile.
 */
public class CoreTileRequest extends CoreRequest {
    private final boolean mNoDataTile;
    private boolean mAnsweredNoData;

    public CoreTileRequest(String uri, boolean noDataTile, Object requestContext) {
        super(uri, CoreHTTPOperation.GET, "", null, requestContext);
        this.mNoDataTile = noDataTile;
    }

    @Override
    public CoreRequestType getObjectType() {
        return CoreRequestType.TILEREQUEST;
    }

    public boolean getIsNoDataTile() {
        return mNoDataTile;
    }

    public void handleResponseNoDataTile() {
        mAnsweredNoData = true;
    }
}
