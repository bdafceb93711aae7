package com.sytenix.portal.internal

import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemListSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding fails without total or nextStart; a missing results field decodes as an empty list.
 */
@Serializable
internal data class PortalItemsSearchResults(
    val total : Int,
    val nextStart : Int
) {
    // Declared in the body, so it is serialized but left out of equals, hashCode and copy.
    @Serializable(with = PortalItemListSerializer::class)
    val results : List<PortalItem> = ArrayList()
}
