package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreStatisticsQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class representing the result from a statistics query. Implements the [Iterable] interface.
 */
public class StatisticsQueryResult(
    internal val coreStatisticsQueryResult: CoreStatisticsQueryResult
) : Iterable<StatisticRecord> {

    /**
     * Returns an iterator over the elements of this object.
     *
     * @return An iterator over the elements of this object.
     */
    override fun iterator(): Iterator<StatisticRecord> {
        // Asks the core for a new iterator on each call and converts it so elements come out as
        // StatisticRecord.
        return coreStatisticsQueryResult.iterator().convertToPublic()
    }

    internal object Factory : WrappingFactory<CoreStatisticsQueryResult, StatisticsQueryResult>(::StatisticsQueryResult)
}
