/*
 * Posts a new folder's title to a user's createFolder route.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * Creates a folder in a user's content.
 */
internal class PortalUserCreateFolderRequest(
    baseUrl: String,
    private val username: String,
    private val title: String
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/$username/createFolder"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            // The title is sent as given alongside f=json; no check for a blank or repeated title
            // happens here.
            add(Request.Parameter("title", title))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
