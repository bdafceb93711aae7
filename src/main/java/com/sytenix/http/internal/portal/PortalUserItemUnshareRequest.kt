package com.sytenix.http.internal.portal

import com.sytenix.mapping.PortalItem

/**
 * Stops sharing an item with the given groups, as a user who need not own it: the owner's unshare
 * request on the portal's item route.
 */
internal class PortalUserItemUnshareRequest(
    baseUrl: String,
    portalItem: PortalItem,
    groups: List<String>
) : PortalItemUnshareRequest(baseUrl, portalItem, groups) {

    override val route: String = "content/items/${portalItem.itemId}/unshare"
}
