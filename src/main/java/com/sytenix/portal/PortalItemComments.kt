package com.sytenix.portal

import kotlinx.serialization.Serializable

/** The list of comments on a portal item. */
@Serializable
internal data class PortalItemComments(
    val comments: List<PortalItemComment> = emptyList()
)
