/*
 * Serializable unshare result carrying itemId, with notUnsharedFrom decoding to an empty list when
 * the field is missing.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PortalItemUnshareResult(
    val notUnsharedFrom : List<String> = emptyList(),
    val itemId : String
)
