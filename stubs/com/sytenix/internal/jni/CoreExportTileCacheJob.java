package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core export tile cache job (the core library is not available): a job (see CoreJob) with the values it was given, kept. */
public class CoreExportTileCacheJob extends CoreJob {
    private CoreTileCache mResult;

    public CoreTileCache getResult() {
        return mResult;
    }

    @Override
    public CoreJobType getObjectType() {
        return CoreJobType.EXPORTTILECACHEJOB;
    }
}
