package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Shares an item with everyone, the organization and/or groups, as a user who need not own it.
 */
internal class PortalUserItemShareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val everyone: Boolean,
    private val organization: Boolean,
    private val groups: List<String>
) : PortalRequest(baseUrl) {

    override val route: String = "content/items/${portalItem.itemId}/share"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            add(Request.Parameter("everyone", everyone.toString()))
            add(Request.Parameter("org", organization.toString()))
            add(Request.Parameter("groups", groups.joinToString(",")))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
