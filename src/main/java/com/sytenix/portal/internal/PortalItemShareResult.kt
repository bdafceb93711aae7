/*
 * Serializable share result carrying itemId, with notSharedWith decoding to an empty list when the
 * field is missing.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PortalItemShareResult(
    val notSharedWith : List<String> = emptyList(),
    val itemId : String
)
