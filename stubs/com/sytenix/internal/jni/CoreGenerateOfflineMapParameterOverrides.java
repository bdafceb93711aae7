package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core generate offline map parameter overrides (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreGenerateOfflineMapParameterOverrides {
    private final CoreDictionary mExportTileCacheParameters = new CoreDictionary(CoreElementType.VARIANT, CoreElementType.VARIANT);
    private final CoreDictionary mExportVectorTilesParameters = new CoreDictionary(CoreElementType.VARIANT, CoreElementType.VARIANT);
    private final CoreDictionary mGenerateGeodatabaseParameters = new CoreDictionary(CoreElementType.VARIANT, CoreElementType.VARIANT);
    private final CoreVector mOnlineLayers = new CoreVector(CoreElementType.LAYER);
    private final CoreVector mOnlineTables = new CoreVector(CoreElementType.SERVICEFEATURETABLE);

    public CoreDictionary getExportTileCacheParameters() {
        return mExportTileCacheParameters;
    }

    public CoreDictionary getExportVectorTilesParameters() {
        return mExportVectorTilesParameters;
    }

    public CoreDictionary getGenerateGeodatabaseParameters() {
        return mGenerateGeodatabaseParameters;
    }

    public CoreVector getOnlineLayers() {
        return mOnlineLayers;
    }

    public CoreVector getOnlineTables() {
        return mOnlineTables;
    }
}
