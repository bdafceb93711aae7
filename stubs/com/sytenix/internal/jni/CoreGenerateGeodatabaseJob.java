package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core generate geodatabase job (the core library is not available): a job (see CoreJob); its values and result come from the engine, so they stay empty. */
public class CoreGenerateGeodatabaseJob extends CoreJob {
    private CoreGeodatabase mResult;

    public CoreGeodatabase getResult() {
        return mResult;
    }

    @Override
    public CoreJobType getObjectType() {
        return CoreJobType.GENERATEGEODATABASEJOB;
    }
}
