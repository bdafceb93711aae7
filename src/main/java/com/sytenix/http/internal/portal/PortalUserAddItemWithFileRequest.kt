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
    username: String,
    portalItem: PortalItem,
    private val contentParameters: PortalItemFileContentParameters,
    folderId: String? = null,
    isUpdate: Boolean = false,
) : PortalUserAddItemRequest(baseUrl, username, portalItem, folderId, isUpdate, Request.Parameter("filename", contentParameters.fileName)) {

    /** The file travels as a part of its own, with the thumbnail if the item has one. */
    override val fileParts: List<FilePart>
        get() = super.fileParts + FilePart("file", null, contentParameters.fileName, contentParameters.value) +
            listOfNotNull(getThumbnailFilePart(portalItem))

    override val httpOperation: HttpOperation
        get() = HttpOperation.MultipartPost
}
