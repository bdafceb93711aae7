/*
 * Every async call returns a completed task: the preplanned-area list is an empty array, and
 * capabilities and overrides are new empty objects. Only one of the online map and portal item is
 * set, by the constructor used; the other stays null. The request-handler callback is stored but
 * never invoked.
 */
package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core offline map task (the core library is not available): a
 * load completes at once; parameters are made from what they are asked with, jobs carry their
 * task, parameters and folder; what needs the service (preplanned areas, capabilities) is empty.
 */
public class CoreOfflineMapTask extends CoreLoadable {
    private CoreMap mOnlineMap;
    private CorePortalItem mPortalItem;
    private CoreEnsureOnlineMapHasRequestHandlerCallbackListener mEnsureOnlineMapHasRequestHandlerCallback;

    public CoreOfflineMapTask(CoreMap onlineMap) {
        this.mOnlineMap = onlineMap;
    }

    public CoreOfflineMapTask(CorePortalItem portalItem) {
        this.mPortalItem = portalItem;
    }

    public CoreMap getOnlineMap() {
        return mOnlineMap;
    }

    public CorePortalItem getPortalItem() {
        return mPortalItem;
    }

    public void setEnsureOnlineMapHasRequestHandlerCallback(CoreEnsureOnlineMapHasRequestHandlerCallbackListener listener) {
        this.mEnsureOnlineMapHasRequestHandlerCallback = listener;
    }

    public CoreTask createDefaultDownloadPreplannedOfflineMapParametersAsync(CorePreplannedMapArea preplannedMapArea) {
        return CoreTask.completed(CoreElement.fromDownloadPreplannedOfflineMapParameters(
                new CoreDownloadPreplannedOfflineMapParameters(preplannedMapArea)));
    }

    public CoreTask createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(CoreGeometry areaOfInterest, double minScale, double maxScale) {
        return CoreTask.completed(CoreElement.fromGenerateOfflineMapParameters(
                new CoreGenerateOfflineMapParameters(areaOfInterest, minScale, maxScale)));
    }

    public CoreDownloadPreplannedOfflineMapJob downloadPreplannedOfflineMapWithParameters(CoreDownloadPreplannedOfflineMapParameters parameters, String downloadDirectoryPath) {
        return new CoreDownloadPreplannedOfflineMapJob(this, parameters, downloadDirectoryPath);
    }

    public CoreGenerateOfflineMapJob generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(CoreGenerateOfflineMapParameters parameters, String downloadDirectoryPath, CoreGenerateOfflineMapParameterOverrides parameterOverrides) {
        return new CoreGenerateOfflineMapJob(this, parameters, downloadDirectoryPath, parameterOverrides);
    }

    public CoreGenerateOfflineMapJob generateOfflineMap(CoreGenerateOfflineMapParameters parameters, String downloadDirectoryPath) {
        return new CoreGenerateOfflineMapJob(this, parameters, downloadDirectoryPath, new CoreGenerateOfflineMapParameterOverrides());
    }

    public CoreTask createGenerateOfflineMapParameterOverridesAsync(CoreGenerateOfflineMapParameters parameters) {
        return CoreTask.completed(CoreElement.fromGenerateOfflineMapParameterOverrides(new CoreGenerateOfflineMapParameterOverrides()));
    }

    public CoreTask getOfflineMapCapabilitiesAsync(CoreGenerateOfflineMapParameters parameters) {
        return CoreTask.completed(CoreElement.fromOfflineMapCapabilities(new CoreOfflineMapCapabilities()));
    }

    public CoreTask getPreplannedMapAreasAsync() {
        return CoreTask.completed(CoreElement.fromArray(new CoreArray(CoreElementType.VARIANT)));
    }
}
