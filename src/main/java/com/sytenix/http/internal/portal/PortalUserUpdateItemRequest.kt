/*
 * Describes a multipart POST that updates one item in a user's content. The item's type, its
 * derived fields, a clearEmptyFields flag and, when given, JSON text join the inherited
 * parameters, and a thumbnail part is attached if one can be built.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Update a PortalItem.
 */
internal class PortalUserUpdateItemRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val jsonText: String? = null,
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/$username/items/${portalItem.itemId}/update"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            add(Request.Parameter("type", portalItem.type.encoding))
            addAll(buildRequestParameters(portalItem, true))
            add(Request.Parameter("clearEmptyFields", "true"))
            if (jsonText != null)
                add(Request.Parameter("text", jsonText))
        }

    override val fileParts: List<FilePart>
        get() {
            // When getThumbnailFilePart returns null, the elvis return exits early with only the
            // inherited parts.
            return super.fileParts + (getThumbnailFilePart(portalItem) ?: return super.fileParts)
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.MultipartPost
}
