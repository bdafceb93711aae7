package com.sytenix.portal

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents an error that occurred when moving a particular item.
 */
@Serializable
public data class PortalItemMoveError internal constructor(
    /**
     * Error code.
     */
    public val code: Int,
    /**
     * A description of the error.
     */
    public val message: String,
    /**
     * The ID of the item associated with this error.
     */
    @Transient
    public var itemId: String = ""
)
