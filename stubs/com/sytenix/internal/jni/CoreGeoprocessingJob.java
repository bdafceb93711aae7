package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing job (the core library is not available): a job (see CoreJob) with the values it was given, kept. */
public class CoreGeoprocessingJob extends CoreJob {
    private CoreGeoprocessingResult mResult;
    private CoreGeoprocessingParameters mParameters;

    public CoreGeoprocessingResult getResult() {
        return mResult;
    }

    public CoreGeoprocessingParameters getParameters() {
        return mParameters;
    }

    @Override
    public CoreJobType getObjectType() {
        return CoreJobType.GEOPROCESSINGJOB;
    }
}
