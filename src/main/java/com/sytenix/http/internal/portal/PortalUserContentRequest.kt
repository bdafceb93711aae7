package com.sytenix.http.internal.portal

/**
 * Gets the items and folders of a user's content, or of one folder of it.
 */
internal class PortalUserContentRequest(
    baseUrl: String,
    private val username: String,
    private val folderId: String? = null
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/$username${folderId?.let { "/$it" } ?: ""}"
}
