package com.sytenix.portal

/**
 * The user's thumbnail under the user's info path on the portal, or null if the user has none.
 */
internal fun PortalUserLoadableData.getThumbnailImage(portal: Portal): LoadableImage? =
    thumbnailUri?.let { LoadableImage(portal.url + "/sharing/rest/community/users/" + username + "/info/" + it) }
