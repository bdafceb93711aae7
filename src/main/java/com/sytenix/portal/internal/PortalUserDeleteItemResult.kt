package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * A class that represents the response of deleting an item.
 *
 * @property success A boolean value which indicate the success of the operation.
 * @property itemId The ID of the item that was deleted.
 */
@Serializable
internal data class PortalUserDeleteItemResult(
    val success: Boolean,
    val itemId: String
)
