package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemFileContentParameters

/**
 * Adds an item to a user's content (into [folderId] when given), or with [isUpdate] replaces the
 * content of the existing item, from a file.
 */
internal class PortalUserAddItemWithFileRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val contentParameters: PortalItemFileContentParameters,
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
            add(Request.Parameter("filename", contentParameters.fileName))
        }

    /** The file travels as a part of its own, with the thumbnail if the item has one. */
    override val fileParts: List<FilePart>
        get() = super.fileParts + FilePart("file", null, contentParameters.fileName, contentParameters.value) +
            listOfNotNull(getThumbnailFilePart(portalItem))

    override val httpOperation: HttpOperation
        get() = HttpOperation.MultipartPost
}
