package com.sytenix.http.internal.portal

/**
 * Get a single user request.
 */
internal class PortalUserRequest(baseUrl: String, private val user: String) :
    PortalRequest(
        baseUrl = baseUrl,
    ) {

    /**
     * The user name is put into the path as given, with no encoding here.
     */
    override val route: String = "community/users/$user"
}
