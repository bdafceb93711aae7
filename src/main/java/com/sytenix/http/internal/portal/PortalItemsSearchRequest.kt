package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request

/**
 * Searches the portal's items, or the items of one group when [groupId] is given.
 */
internal class PortalItemsSearchRequest(
    portalUrl: String,
    private val requestParameters: List<Request.Parameter>,
    private val groupId: String? = null
) : PortalRequest(portalUrl) {

    override val route: String = "${if (groupId != null) "content/groups/$groupId/search" else "search"}"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            addAll(requestParameters)
        }
}
