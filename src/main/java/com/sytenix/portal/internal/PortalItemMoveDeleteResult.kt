package com.sytenix.portal.internal

import com.sytenix.portal.PortalItemMoveError
import kotlinx.serialization.Serializable

/**
 * Represents the result of a move or delete operation on a portal item.
 *
 * @property success indicates whether the operation was successful.
 * @property itemId the ID of the item involved in the operation.
 * @property error optional error information for the operation.
 */
@Serializable
data class PortalItemMoveDeleteResult(
    val success: Boolean,
    val itemId: String,
    val error: PortalItemMoveError? = null
)
