package com.sytenix.portal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Missing JSON keys decode to empty lists; portal is not serialized and must be assigned after
 * decoding.
 */
@Serializable
public data class PortalItemGroups(
    @SerialName(value = "admin") internal val adminData: List<PortalGroupLoadableData> = emptyList(),
    @SerialName(value = "member") internal val userData: List<PortalGroupLoadableData> = emptyList(),
    @SerialName(value = "other") internal val otherData: List<PortalGroupLoadableData> = emptyList()
) {

    /**
     * Portal that owns the groups associated with the item.
     */
    @Transient
    internal lateinit var portal: Portal


    /**
     * Groups of which the user is an administrator of the Portal the item is associated with.
     */
    val admins: List<PortalGroup> by lazy {
        // Accessing this before portal is set throws; the result is cached, so later portal
        // changes are ignored.
        adminData.map { it.toPortalGroup(portal) }
    }

    /**
     * Groups of which the user is a member of the Portal the item is associated with.
     */
    val users: List<PortalGroup> by lazy {
        userData.map { it.toPortalGroup(portal) }
    }

    /**
     * Groups of which the user is neither an administrator nor member
     * of the Portal the item is associated with
     */
    val others: List<PortalGroup> by lazy {
        otherData.map { it.toPortalGroup(portal) }
    }
}
