/*
 * Points a portal request at one item's description, keyed by its id.
 */
package com.sytenix.http.internal.portal

/**
 * Gets an item's description.
 */
internal class PortalItemInfoRequest(
    baseUrl: String,
    private val itemId: String
) : PortalRequest(baseUrl) {

    override val route: String = "content/items/$itemId"
}
