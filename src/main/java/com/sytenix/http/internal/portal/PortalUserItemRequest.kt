package com.sytenix.http.internal.portal

import com.sytenix.mapping.PortalItem

/**
 * Gets an item as its owner holds it, with its sharing.
 */
internal class PortalUserItemRequest(
    baseUrl: String,
    private val portalItem: PortalItem
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/${portalItem.owner}/items/${portalItem.itemId}"
}
