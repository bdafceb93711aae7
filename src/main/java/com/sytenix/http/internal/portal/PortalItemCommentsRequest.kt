package com.sytenix.http.internal.portal

/**
 * Gets the comments on an item.
 */
internal class PortalItemCommentsRequest(
    baseUrl: String,
    private val itemId: String
) : PortalRequest(baseUrl) {

    override val route: String = "content/items/$itemId/comments"
}
