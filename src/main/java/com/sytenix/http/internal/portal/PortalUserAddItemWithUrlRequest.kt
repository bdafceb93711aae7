package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemUrlContentParameters

/**
 * Adds an item to a user's content (into [folderId] when given), or with [isUpdate] replaces the
 * content of the existing item, from a URL.
 */
internal class PortalUserAddItemWithUrlRequest(
    baseUrl: String,
    username: String,
    portalItem: PortalItem,
    contentParameters: PortalItemUrlContentParameters,
    folderId: String? = null,
    isUpdate: Boolean = false,
) : PortalUserAddItemRequest(baseUrl, username, portalItem, folderId, isUpdate, Request.Parameter("url", contentParameters.value.toString()))
