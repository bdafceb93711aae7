package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core download preplanned offline map job (the core library is not available): a job (see CoreJob) with the values it was given, kept. */
public class CoreDownloadPreplannedOfflineMapJob extends CoreJob {
    private CoreDownloadPreplannedOfflineMapResult mResult;
    private final String mDownloadDirectoryPath;
    private final CoreDownloadPreplannedOfflineMapParameters mParameters;
    private final CoreOfflineMapTask mTask;

    CoreDownloadPreplannedOfflineMapJob(CoreOfflineMapTask task, CoreDownloadPreplannedOfflineMapParameters parameters, String downloadDirectoryPath) {
        this.mTask = task;
        this.mParameters = parameters;
        this.mDownloadDirectoryPath = downloadDirectoryPath;
    }

    public CoreDownloadPreplannedOfflineMapResult getResult() {
        return mResult;
    }

    public String getDownloadDirectoryPath() {
        return mDownloadDirectoryPath;
    }

    public CoreMap getOnlineMap() {
        return mTask.getOnlineMap();
    }

    public CoreDownloadPreplannedOfflineMapParameters getParameters() {
        return mParameters;
    }

    public CoreOfflineMapTask getTask() {
        return mTask;
    }

    @Override
    public CoreJobType getObjectType() {
        return CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB;
    }
}
