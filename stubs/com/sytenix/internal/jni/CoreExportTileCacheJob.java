package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core export tile cache job (the core library is not available): a job (see CoreJob); its values and result come from the engine, so they stay empty. */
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
