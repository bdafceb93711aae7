/*
 * Points a portal request at one group's resource, keyed by its id.
 */
package com.sytenix.http.internal.portal

/**
 * Gets one group.
 */
internal class PortalGroupRequest(
    baseUrl: String,
    private val groupId: String
) : PortalRequest(baseUrl) {

    override val route: String = "community/groups/$groupId"
}
