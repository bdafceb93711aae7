package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemJsonContentParameters

/**
 * Adds an item to a user's content (into [folderId] when given), or with [isUpdate] replaces the
 * content of the existing item, from JSON text.
 */
internal class PortalUserAddItemWithTextRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val contentParameters: PortalItemJsonContentParameters,
    private val folderId: String? = null,
    private val isUpdate: Boolean = false,
) : PortalRequest(baseUrl) {

    override val route: String =
        if (isUpdate) "content/users/$username/items/${portalItem.itemId}/update"
        else "content/users/$username${folderId?.let { "/$it" } ?: ""}/addItem"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            add(Request.Parameter("type", portalItem.type.encoding))
            addAll(buildRequestParameters(portalItem, isUpdate))
            add(Request.Parameter("text", contentParameters.value))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
