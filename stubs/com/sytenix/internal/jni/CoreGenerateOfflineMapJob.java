/*
 * getOnlineMap asks the task on every call instead of storing a map, so it needs a non-null task;
 * nothing here sets mResult, so getResult gives null.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core generate offline map job (the core library is not available): a job (see CoreJob) with the values it was given, kept. */
public class CoreGenerateOfflineMapJob extends CoreJob {
    private CoreGenerateOfflineMapResult mResult;
    private final String mDownloadDirectoryPath;
    private final CoreGenerateOfflineMapParameterOverrides mParameterOverrides;
    private final CoreGenerateOfflineMapParameters mParameters;
    private final CoreOfflineMapTask mTask;

    CoreGenerateOfflineMapJob(CoreOfflineMapTask task, CoreGenerateOfflineMapParameters parameters, String downloadDirectoryPath, CoreGenerateOfflineMapParameterOverrides parameterOverrides) {
        this.mTask = task;
        this.mParameters = parameters;
        this.mDownloadDirectoryPath = downloadDirectoryPath;
        this.mParameterOverrides = parameterOverrides;
    }

    public CoreGenerateOfflineMapResult getResult() {
        return mResult;
    }

    public String getDownloadDirectoryPath() {
        return mDownloadDirectoryPath;
    }

    public CoreMap getOnlineMap() {
        return mTask.getOnlineMap();
    }

    public CoreGenerateOfflineMapParameterOverrides getParameterOverrides() {
        return mParameterOverrides;
    }

    public CoreGenerateOfflineMapParameters getParameters() {
        return mParameters;
    }

    public CoreOfflineMapTask getTask() {
        return mTask;
    }

    @Override
    public CoreJobType getObjectType() {
        return CoreJobType.GENERATEOFFLINEMAPJOB;
    }
}
