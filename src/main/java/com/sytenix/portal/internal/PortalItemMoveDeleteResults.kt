package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Represents the results of a move or delete operation on portal items.
 *
 * @property results the list of [PortalItemMoveDeleteResult] objects that indicate the status of a specific portal item
 * that is being moved or deleted.
 */
@Serializable
data class PortalItemMoveDeleteResults(
    val results: List<PortalItemMoveDeleteResult> = emptyList()
)
