package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core sync geodatabase job (the core library is not available): a job (see CoreJob); its values and result come from the engine, so they stay empty. */
public class CoreSyncGeodatabaseJob extends CoreJob {
    private CoreVector mResult = new CoreVector(CoreElementType.VARIANT);
    private CoreGeodatabaseDeltaInfo mGeodatabaseDeltaInfo;

    public CoreVector getResult() {
        return mResult;
    }

    public CoreGeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {
        return mGeodatabaseDeltaInfo;
    }

    @Override
    public CoreJobType getObjectType() {
        return CoreJobType.SYNCGEODATABASEJOB;
    }
}
