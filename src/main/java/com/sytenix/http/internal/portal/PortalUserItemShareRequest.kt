package com.sytenix.http.internal.portal

import com.sytenix.mapping.PortalItem

/**
 * Shares an item with everyone, the organization and/or groups, as a user who need not own it: the
 * owner's share request on the portal's item route.
 */
internal class PortalUserItemShareRequest(
    baseUrl: String,
    portalItem: PortalItem,
    everyone: Boolean,
    organization: Boolean,
    groups: List<String>
) : PortalItemShareRequest(baseUrl, portalItem, everyone, organization, groups) {

    override val route: String = "content/items/${portalItem.itemId}/share"
}
