package com.sytenix.portal.internal

import com.sytenix.portal.PortalAccess
import kotlinx.serialization.Serializable

/**
 * The answer to a user item request: how the item is shared.
 */
@Serializable
internal data class PortalUserItemSharingResult(
    val sharing: Sharing? = null,
) {
    /** Who the item is shared with: its access and the ids of its groups. */
    @Serializable
    internal data class Sharing(
        val access: PortalAccess,
        val groups: List<String> = emptyList(),
    )
}
