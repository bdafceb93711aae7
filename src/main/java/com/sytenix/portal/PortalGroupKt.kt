package com.sytenix.portal

import com.sytenix.LoadableImplWithData

/**
 * Returns a [LoadableImage] representing the thumbnail image for this
 * [PortalGroupLoadableData]. Returns `null` if [PortalGroupLoadableData.thumbnailUri]
 * is `null`.
 */
internal fun PortalGroupLoadableData.getThumbnailImage(portal: Portal): LoadableImage? {
    return if (thumbnailUri != null) {
        // The thumbnail name is appended as is, with no encoding, under this group's info path on
        // the portal.
        val imageUrl = portal.url + "/sharing/rest/community/groups/" + id + "/info/" + thumbnailUri
        LoadableImage(imageUrl)
    } else {
        null
    }
}

/**
 * Returns a new instance of [PortalGroup] using this [PortalGroupLoadableData]
 * as its original source.
 */
internal fun PortalGroupLoadableData.toPortalGroup(portal: Portal): PortalGroup {
    // The loadable starts with this data already present, so the group does not need to fetch it
    // again.
    return PortalGroup(
        portal,
        id,
        LoadableImplWithData.createWithPortalGroupLoadableData(this, portal)
    )
}
