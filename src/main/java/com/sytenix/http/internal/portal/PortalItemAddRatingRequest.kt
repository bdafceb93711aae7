/*
 * Posts a numeric rating for one item to the portal as a form parameter.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * Rates an item.
 */
internal class PortalItemAddRatingRequest(
    baseUrl: String,
    private val itemId: String,
    private val rating: Float
) : PortalRequest(baseUrl) {

    override val route: String = "content/items/$itemId/addRating"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            // Float.toString gives the decimal text, so 4.5f is sent as "4.5" and 5f as "5.0"; no
            // range check is made here.
            add(Request.Parameter("rating", rating.toString()))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
