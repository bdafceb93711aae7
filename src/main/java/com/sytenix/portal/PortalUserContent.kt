package com.sytenix.portal

import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemListSerializer
import kotlinx.serialization.Serializable

/**
 * The content of a portal user (or of one of their folders): its items and folders.
 */
@Serializable
public data class PortalUserContent(
    @Serializable(with = PortalItemListSerializer::class)
    val items: List<PortalItem> = emptyList(),
    val folders: List<PortalFolder> = emptyList(),
)
