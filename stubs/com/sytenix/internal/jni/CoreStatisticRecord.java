package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core statistic record (the core library is not available): the values it was given, kept. */
public class CoreStatisticRecord {
    private CoreDictionary mGroup = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreDictionary mStatistics = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    public CoreStatisticRecord() {
    }

    public CoreDictionary getGroup() {
        return mGroup;
    }

    public CoreDictionary getStatistics() {
        return mStatistics;
    }
}
