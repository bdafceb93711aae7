package com.sytenix.http.internal.portal

import com.sytenix.portal.Portal

/**
 * Gets the portal's own description (portals/self). An anonymous connection gets what the portal shows to everyone.
 */
internal class PortalInfoRequest(
    baseUrl: String,
    private val connection: Portal.Connection
) : PortalRequest(baseUrl) {

    override val route: String = "portals/self"
}
