package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Represents a success response returned by the portal.
 *
 * @property success A boolean value which indicate the success of the operation.
 */
@Serializable
internal data class PortalSuccessResponse(val success: Boolean)
