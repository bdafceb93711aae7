/*
 * Posts to a delete route under a user's folder id; no parameters beyond f=json are added.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation

/**
 * Deletes a folder of a user's content.
 */
internal class PortalUserDeleteFolderRequest(
    baseUrl: String,
    private val username: String,
    private val folderId: String
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/$username/$folderId/delete"

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
