package com.sytenix.portal.internal

import com.sytenix.portal.PortalFolder
import kotlinx.serialization.Serializable

/**
 * Data class to represent the response of creating or deleting a folder.
 *
 * @property folder The created or deleted [PortalFolder].
 * @property success A boolean value which indicate the success of the operation.
 */
@Serializable
internal data class PortalUserCreateDeleteFolderResult(
    val success: Boolean = false,
    val folder: PortalFolder
)
