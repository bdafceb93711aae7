/*
 * Posts to a delete route for one item, built from the given username rather than the item's owner
 * field; only f=json is sent.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.mapping.PortalItem

/**
 * Deletes an item of a user's content.
 */
internal class PortalUserDeleteItemRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/$username/items/${portalItem.itemId}/delete"

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
