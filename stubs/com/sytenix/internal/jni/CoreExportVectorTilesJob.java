package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core export vector tiles job (the core library is not available): a job (see CoreJob); its values and result come from the engine, so they stay empty. */
public class CoreExportVectorTilesJob extends CoreJob {
    private CoreExportVectorTilesResult mResult;
    private CoreExportVectorTilesParameters mParameters;
    private CorePortalItem mPortalItem;
    private String mVectorTileCachePath;
    private String mItemResourceCachePath;

    public CoreExportVectorTilesResult getResult() {
        return mResult;
    }

    public CoreExportVectorTilesParameters getParameters() {
        return mParameters;
    }

    public CorePortalItem getPortalItem() {
        return mPortalItem;
    }

    public String getVectorTileCachePath() {
        return mVectorTileCachePath;
    }

    public String getItemResourceCachePath() {
        return mItemResourceCachePath;
    }

    @Override
    public CoreJobType getObjectType() {
        return CoreJobType.EXPORTVECTORTILESJOB;
    }
}
