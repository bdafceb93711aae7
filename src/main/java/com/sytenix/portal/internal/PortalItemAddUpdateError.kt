package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Represents the error data included in the portal response when adding or updating a portal item.
 *
 * @property error response-level portal information for the error.
 */
@Serializable
internal data class PortalItemAddUpdateError(
    val error: PortalResponseError
)
