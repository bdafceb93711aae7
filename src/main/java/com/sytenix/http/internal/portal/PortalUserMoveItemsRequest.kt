/*
 * Describes a POST that moves the listed items within one user's content into a folder, sending
 * the item ids and the destination folder, which defaults to "/", as extra parameters.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

internal class PortalUserMoveItemsRequest(
    baseUrl: String,
    private val username: String,
    private val itemIds: String,
    private val toFolderId: String = "/",
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/$username/moveItems"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            add(Request.Parameter("items", itemIds))
            add(Request.Parameter("folder", toFolderId))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
