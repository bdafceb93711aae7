/*
 * Posts an item's sharing settings to its owner's item route. The class is open so that a subclass
 * can send the same parameters on another route.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Shares an item its owner holds with everyone, the organization and/or groups.
 */
internal open class PortalItemShareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val everyone: Boolean = false,
    private val organization: Boolean = false,
    private val groups: List<String> = emptyList()
) : PortalRequest(baseUrl) {

    /**
     * Built once from the item's owner and id when the request is constructed.
     */
    override val route: String = "content/users/${portalItem.owner}/items/${portalItem.itemId}/share"

    /**
     * All three settings are always sent, so false flags and an empty group list go out too.
     */
    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            add(Request.Parameter("everyone", everyone.toString()))
            add(Request.Parameter("org", organization.toString()))
            // Group ids are joined with commas, so ["a","b"] becomes "a,b" and an empty list an
            // empty value.
            add(Request.Parameter("groups", groups.joinToString(",")))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
