/*
 * Decodes a group search response and converts it into a PortalQueryResultSet of PortalGroup
 * objects bound to a given Portal, carrying the total count and parameters for the next page.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalGroup
import com.sytenix.portal.PortalGroupLoadableData
import com.sytenix.portal.PortalQueryParameters
import com.sytenix.portal.PortalQueryResultSet
import com.sytenix.portal.toPortalGroup

/**
 * Every field has a default, so a response that omits any of them still decodes: no total gives 0,
 * no nextStart gives 1, no results gives an empty list.
 */
@Serializable
internal data class PortalGroupSearchResults(
    val total: Int = 0,
    val nextStart: Int = 1,
    val results: List<PortalGroupLoadableData> = listOf()
) {
    /**
     * Convenience function to convert our search response to a [PortalQueryResultSet].
     */
    fun toPortalQueryResultSet(queryParameters: PortalQueryParameters, portal: Portal): PortalQueryResultSet<PortalGroup> {

        // Each decoded group record is attached to the supplied portal, and response order is
        // kept.
        val groupList = results.map { kGroup ->
            kGroup.toPortalGroup(portal)
        }.toList()

        // The next page's parameters come from the original query advanced by the server-supplied
        // nextStart.
        return PortalQueryResultSet(
            queryParameters = queryParameters,
            nextQueryParameters = queryParameters.nextRequestParameters(nextStart),
            totalResults = total,
            results = groupList
        )
    }
}
