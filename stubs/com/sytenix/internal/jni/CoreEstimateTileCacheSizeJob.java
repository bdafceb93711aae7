package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core estimate tile cache size job (the core library is not available): a job (see CoreJob); its values and result come from the engine, so they stay empty. */
public class CoreEstimateTileCacheSizeJob extends CoreJob {
    private CoreEstimateTileCacheSizeResult mResult;

    public CoreEstimateTileCacheSizeResult getResult() {
        return mResult;
    }

    @Override
    public CoreJobType getObjectType() {
        return CoreJobType.ESTIMATETILECACHESIZEJOB;
    }
}
