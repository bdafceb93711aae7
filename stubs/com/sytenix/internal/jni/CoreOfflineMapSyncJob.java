package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core offline map sync job (the core library is not available): a job (see CoreJob) with the values it was given, kept. */
public class CoreOfflineMapSyncJob extends CoreJob {
    private CoreOfflineMapSyncResult mResult;
    private final CoreArrayObservable mGeodatabaseDeltaInfos = new CoreArrayObservable(CoreElementType.VARIANT);
    private final CoreOfflineMapSyncParameters mParameters;
    private final CoreArrayObservable mPortalItems = new CoreArrayObservable(CoreElementType.VARIANT);

    CoreOfflineMapSyncJob(CoreOfflineMapSyncParameters parameters) {
        this.mParameters = parameters;
    }

    public CoreOfflineMapSyncResult getResult() {
        return mResult;
    }

    public CoreArrayObservable getGeodatabaseDeltaInfos() {
        return mGeodatabaseDeltaInfos;
    }

    public CoreOfflineMapSyncParameters getParameters() {
        return mParameters;
    }

    public CoreArrayObservable getPortalItems() {
        return mPortalItems;
    }

    @Override
    public CoreJobType getObjectType() {
        return CoreJobType.OFFLINEMAPSYNCJOB;
    }
}
