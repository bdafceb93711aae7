package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Moves an item into a folder of its owner's content; the default "/" is the root folder.
 */
internal class PortalUserMoveItemRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val folderId: String = "/"
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/$username/items/${portalItem.itemId}/move"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            add(Request.Parameter("folder", folderId))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
