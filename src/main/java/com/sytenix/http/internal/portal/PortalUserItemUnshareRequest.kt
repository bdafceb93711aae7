package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Stops sharing an item with the given groups, as a user who need not own it.
 */
internal class PortalUserItemUnshareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val groups: List<String>
) : PortalRequest(baseUrl) {

    override val route: String = "content/items/${portalItem.itemId}/unshare"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            add(Request.Parameter("groups", groups.joinToString(",")))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
