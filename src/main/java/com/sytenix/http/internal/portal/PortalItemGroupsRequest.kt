package com.sytenix.http.internal.portal

/**
 * Gets the groups an item is shared with.
 */
internal class PortalItemGroupsRequest(
    baseUrl: String,
    private val itemId: String
) : PortalRequest(baseUrl) {

    override val route: String = "content/items/$itemId/groups"
}
