package com.sytenix.portal.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the result of an add or update operation on a portal item.
 *
 * @property success indicates whether the add or update operation for the specific item was successful.
 * @property itemId the ID of the item, serialized as "id".
 * @property folderId the optional ID of the folder, serialized as "folder".
 */
@Serializable
data class PortalItemAddUpdateResult(
    val success: Boolean,
    @SerialName("id")
    val itemId: String,
    @SerialName("folder")
    val folderId: String?=null
)
