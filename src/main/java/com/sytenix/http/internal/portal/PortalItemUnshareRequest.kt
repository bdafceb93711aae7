/*
 * Posts the groups to drop from an item's sharing to its owner's item route. The class is open so
 * that a subclass can swap the route.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Stops sharing an item its owner holds with the given groups.
 */
internal open class PortalItemUnshareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val groups: List<String>
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/${portalItem.owner}/items/${portalItem.itemId}/unshare"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            // Group ids are joined with commas, so ["a","b"] is sent as "a,b" and an empty list as
            // an empty value.
            add(Request.Parameter("groups", groups.joinToString(",")))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
