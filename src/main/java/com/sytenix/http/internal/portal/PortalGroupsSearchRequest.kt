/*
 * Turns caller-chosen query parameters into a search request against the portal's group
 * collection.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request

/**
 * Searches the portal's groups with the given query parameters.
 */
internal class PortalGroupsSearchRequest(
    baseUrl: String,
    private val requestParameters: List<Request.Parameter>
) : PortalRequest(baseUrl) {

    override val route: String = "community/groups"

    /**
     * Extends the inherited list, which already holds f=json, with the caller's parameters in
     * their given order.
     */
    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            addAll(requestParameters)
        }
}
