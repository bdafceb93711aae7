package com.sytenix.portal.internal

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents an error response returned by the portal.
 *
 * @property code An integer code associated with an error.
 * @property details An array of detailed error messages.
 * @property message A message describing the error.
 * @property messageCode A string indicating the identifier for an error.
 */
@Serializable
internal data class PortalResponseError(
    val code: Int,
    val message: String?,
    val messageCode: String? = "",
    val details: List<String> = emptyList(),
) {
    // Not part of the serialized form.
    @Transient
    var itemId: String = ""
}
