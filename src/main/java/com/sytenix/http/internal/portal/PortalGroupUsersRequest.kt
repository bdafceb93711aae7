package com.sytenix.http.internal.portal

/**
 * Gets the users of a group: its owner, admins and members.
 */
internal class PortalGroupUsersRequest(
    portalUrl: String,
    private val groupId: String
) : PortalRequest(portalUrl) {

    override val route: String = "community/groups/$groupId/users"
}
