package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core offline map sync task (the core library is not available): a load completes at once; what needs the service answers plainly (updates unknown), a sync job carries its parameters. */
public class CoreOfflineMapSyncTask extends CoreLoadable {
    private CoreOfflineMapUpdateCapabilities mUpdateCapabilities;
    private final CoreArrayObservable mPortalItems = new CoreArrayObservable(CoreElementType.VARIANT);
    private CoreMap mMap;

    public CoreOfflineMapSyncTask(CoreMap map) {
        this.mMap = map;
    }

    public CoreOfflineMapUpdateCapabilities getUpdateCapabilities() {
        return mUpdateCapabilities;
    }

    public CoreArrayObservable getPortalItems() {
        return mPortalItems;
    }

    public CoreMap getMap() {
        return mMap;
    }

    public CoreTask checkForUpdatesAsync() {
        return CoreTask.completed(CoreElement.fromOfflineMapUpdatesInfo(new CoreOfflineMapUpdatesInfo()));
    }

    public CoreTask createDefaultOfflineMapSyncParametersAsync() {
        return CoreTask.completed(CoreElement.fromOfflineMapSyncParameters(new CoreOfflineMapSyncParameters()));
    }

    public CoreOfflineMapSyncJob syncOfflineMap(CoreOfflineMapSyncParameters parameters) {
        return new CoreOfflineMapSyncJob(parameters);
    }
}
