package com.sytenix.mapping

import kotlinx.serialization.Serializable

/**
 * The answer to a related items request: the related portal items.
 */
@Serializable
internal data class RelatedItemsData(
    @Serializable(with = PortalItemListSerializer::class)
    val relatedItems: List<PortalItem> = emptyList()
)
