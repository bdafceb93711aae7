package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Represents the collection of users of a group.
 */
@Serializable
public data class PortalGroupUsers(
    /**
     * Usernames of the group administrators.
     */
    public val admins: List<String> = emptyList(),

    /**
     * Usernames of the group users.
     */
    public val users: List<String> = emptyList(),
)
