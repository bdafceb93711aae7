@file:JvmName("PortalInfoKt")

package com.sytenix.portal

/**
 * Gets the thumbnail image for this organization.
 *
 * @param thumbnailFilename the file name of the thumbnail in the portal's resources
 * @return The thumbnail image if the filename is not null, otherwise returns null.
 */
public fun PortalInfo.getThumbnailImage(thumbnailFilename: String?): LoadableImage? =
    thumbnailFilename?.let { filename ->
        val fullUrl = "${portal.url}/sharing/rest/portals/self/resources/$filename"
        // The filename is appended as given after the portal's self resources path; a null
        // filename returns null.
        LoadableImage(fullUrl)
    }
