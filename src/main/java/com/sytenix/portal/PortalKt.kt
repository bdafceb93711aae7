package com.sytenix.portal

import com.sytenix.httpcore.Url
import com.sytenix.httpcore.isNetworkSecured
import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.ArcGISAuthenticationMode

/**
 * Wraps the portal's core handle in a CoreElement for the native layer.
 */
internal fun Portal.getCoreElementForPortal(): CoreElement{
    val element = CoreElement.fromPortal(corePortal)

    return element
}

/**
 * Reload the portal info from the portal if necessary.
 *
 * We reload the portal info if the following conditions are met:
 * 1. this result is a success
 * 2. the portal connection is authenticated
 * 3. the [PortalInfo.user] of this result is null
 * 4. the portal URL is on a secured network
 *
 * @return fetched portal info if all the above conditions are met, otherwise this result
 */
internal suspend  fun Result<PortalInfo>.reloadPortalInfoIfNeeded(portal: Portal): Result<PortalInfo> {
    // If exception was raised, return from here
    if(this.isFailure || portal.connection !is Portal.Connection.Authenticated || this.getOrNull()?.user != null){
        // Returns early on failure, when not authenticated, or when a user is already present. In
        // none of these cases would a second fetch add anything.
        return this
    }

    // check that the portal URL is from a secured network
    val securedNetworkResult = Url(portal.url).isNetworkSecured()

    // if yes, fetch portal info again and return the result
    if(securedNetworkResult){
        // The fetch is repeated with authentication required. Its result replaces the earlier one
        // outright, even if this fetch fails.
        return portal.fetchPortalInfo(authenticationMode = ArcGISAuthenticationMode.Required)
    }

    // otherwise, return the PortalInfo which was fetched before
    return this
}
