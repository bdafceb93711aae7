/*
 * Posts a comment's text to one item of the portal as a form parameter.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * Adds a comment to an item.
 */
internal class PortalItemAddCommentRequest(
    baseUrl: String,
    private val itemId: String,
    private val comment: String
) : PortalRequest(baseUrl) {

    override val route: String = "content/items/$itemId/addComment"

    /**
     * The comment joins f=json in the inherited list and is sent as given, with no trimming or
     * length check here.
     */
    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            add(Request.Parameter("comment", comment))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
