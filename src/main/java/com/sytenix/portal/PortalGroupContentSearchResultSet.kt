package com.sytenix.portal

import com.sytenix.mapping.PortalItem

/**
 * The result of fetching the contents of a [PortalGroup].
 */
public data class PortalGroupContentSearchResultSet(
    /**
     * Returns the [PortalGroupContentSearchParameters] used to create this result set.
     */
    public val searchParameters: PortalGroupContentSearchParameters,

    /**
     * If there are more results to fetch using the same query, returns the
     * [PortalGroupContentSearchParameters] to continue with; `null` otherwise.
     */
    public val nextSearchParameters: PortalGroupContentSearchParameters? = null,

    /**
     * Returns the total number of results available. To get all the results, perform
     * multiple searches using [nextSearchParameters].
     */
    public val totalResults: Int = 0,

    /**
     * The [PortalItem]s in the group based on [searchParameters].
     */
    public val results: List<PortalItem> = emptyList(),
)
