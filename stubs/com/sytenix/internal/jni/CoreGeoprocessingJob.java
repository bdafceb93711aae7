package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing job (the core library is not available): a job (see CoreJob); its values and result come from the engine, so they stay empty. */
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
