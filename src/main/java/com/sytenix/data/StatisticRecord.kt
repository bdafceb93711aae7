package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreStatisticRecord
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A data structure for results from a statistic query. This record is a key-value collection
 * where the key is either a group field, or a statistic alias defined in the [StatisticDefinition] class.
 */
public class StatisticRecord(
    internal val coreStatisticRecord: CoreStatisticRecord
) {
    /**
     * Both maps are converted on first read and then kept, so later reads return the same instance
     * without converting again.
     */
    private lateinit var _group: MutableDictionaryImpl<String, Any?>
    private lateinit var _statistics: MutableDictionaryImpl<String, Any?>

    /** The key-value collection of group field and group in the record. */
    public val group: Map<String, Any?>
        get() {
            if (!::_group.isInitialized) {
                _group = coreStatisticRecord.group.convertToPublic()
            }
            return _group
        }

    /** The key-value collection of statistic alias field and statistic in the record. */
    public val statistics: Map<String, Any?>
        get() {
            if (!::_statistics.isInitialized) {
                _statistics = coreStatisticRecord.statistics.convertToPublic()
            }
            return _statistics
        }

    /**
     * Wraps a core record from a query; its maps are converted only when first read.
     */
    internal object Factory : WrappingFactory<CoreStatisticRecord, StatisticRecord>(::StatisticRecord)
}
