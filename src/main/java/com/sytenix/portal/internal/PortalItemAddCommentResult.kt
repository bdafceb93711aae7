/*
 * Decodes the outcome of adding a comment to an item.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * commentId has a default, so a response without it still decodes.
 */
@Serializable
internal data class PortalItemAddCommentResult(
    val success: Boolean,
    val commentId: String = ""
)
