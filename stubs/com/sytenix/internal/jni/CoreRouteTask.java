/*
 * Keeps the URL or network dataset it was built with; every async method returns a task already
 * completed with null, and route task info stays null.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core route task (the core library is not available): a load completes at once. */
public class CoreRouteTask extends CoreLoadable implements CoreAPIKeyResource, CoreResourceable {
    private CoreRouteTaskInfo mRouteTaskInfo;
    private CoreTransportationNetworkDataset mTransportationNetworkDataset;
    private String mUrl;
    private String mApiKey = "";

    protected CoreRouteTask() {
    }

    public CoreRouteTask(String arg0, String arg1) {
        this.mUrl = arg0;
    }

    public CoreRouteTask(CoreTransportationNetworkDataset arg0) {
        this.mTransportationNetworkDataset = arg0;
    }

    public CoreRouteTask(String arg0) {
        this.mUrl = arg0;
    }

    public CoreRouteTaskInfo getRouteTaskInfo() {
        return mRouteTaskInfo;
    }

    public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
        return mTransportationNetworkDataset;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setResourceProvider(CoreResourceProvider arg0) {
    }

    public CoreTask createDefaultParametersAsync() {
        return CoreTask.completed(null);
    }

    public CoreTask createParametersWithPortalItemAsync(CorePortalItem arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask createParametersAsync(CoreFeatureCollection arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask solveRouteAsync(CoreRouteParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask refreshRouteAsync(CoreRouteResult arg0, int arg1, CoreTravelMode arg2, int arg3, CoreLocation arg4, CoreDateTime arg5) {
        return CoreTask.completed(null);
    }

    public static CoreTask createRouteResultWithFeatureCollectionAsync(CoreFeatureCollection arg0) {
        return CoreTask.completed(null);
    }

    public static CoreTask createRouteResultAsync(CorePortalItem arg0) {
        return CoreTask.completed(null);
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
