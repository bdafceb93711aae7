/*
 * Represents the two row-filter choices as singleton objects, each holding the matching
 * CoreDestinationTableRowFilter value that internal code passes on. Factory maps a core value back
 * to its singleton, so converting the same core value always returns the same instance.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDestinationTableRowFilter

/**
 * Determines which rows of the destination feature tables are taken offline.
 */
public sealed class DestinationTableRowFilter {

    /**
     * All rows are taken offline.
     */
    public object All : DestinationTableRowFilter(CoreDestinationTableRowFilter.ALL)

    /**
     * Only related rows are taken offline.
     */
    public object RelatedOnly : DestinationTableRowFilter(CoreDestinationTableRowFilter.RELATEDONLY)

    internal object Factory {
        /**
         * Core values other than ALL and RELATEDONLY throw IllegalArgumentException instead of
         * returning null.
         */
        fun convertToPublic(coreDestinationTableRowFilter: CoreDestinationTableRowFilter): DestinationTableRowFilter {
            return when (coreDestinationTableRowFilter) {
                CoreDestinationTableRowFilter.ALL -> All
                CoreDestinationTableRowFilter.RELATEDONLY -> RelatedOnly
                else -> throw IllegalArgumentException("Could not convert internal CoreDestinationTableRowFilter enum value to public type.")
            }
        }
    }

    internal val coreDestinationTableRowFilter: CoreDestinationTableRowFilter

    /**
     * Being private, the constructor lets only the nested objects extend this class, so All and
     * RelatedOnly are the only instances convertToPublic can return.
     */
    private constructor(coreDestinationTableRowFilter: CoreDestinationTableRowFilter) {
        this.coreDestinationTableRowFilter = coreDestinationTableRowFilter
    }
}
