package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core statistics query result (the core library is not
 * available): the statistic records a query gave, read through an iterator.
 */
public class CoreStatisticsQueryResult {
    private final CoreArray mRecords;

    CoreStatisticsQueryResult(CoreArray records) {
        this.mRecords = records;
    }

    public CoreIterator iterator() {
        return new CoreIterator(mRecords);
    }
}
