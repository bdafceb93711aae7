package com.sytenix.portal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The privileges a user has.
 *
 * @property realm the [PortalPrivilegeRealm]
 * @property role the [PortalPrivilegeRole]
 * @property type the [PortalPrivilegeType]
 * @property subtype the [PortalPrivilegeSubtype], defaults to [PortalPrivilegeSubtype.None]
 */
@Serializable(with = PortalPrivilegeSerializer::class)
public class PortalPrivilege internal constructor(
    public val realm: PortalPrivilegeRealm,
    public val role: PortalPrivilegeRole,
    public val type: PortalPrivilegeType,
    public val subtype: PortalPrivilegeSubtype = PortalPrivilegeSubtype.None
) {
    /**
     * Joins the encodings with colons. This gives three parts when subtype is None and four
     * otherwise, for example "a:b:c" or "a:b:c:d".
     */
    override fun toString(): String {
        // The None subtype is left out, so the string never ends with a colon or a None encoding.
        return if (subtype != PortalPrivilegeSubtype.None) {
            "${realm.encoding}:${role.encoding}:${type.encoding}:${subtype.encoding}"
        } else {
            "${realm.encoding}:${role.encoding}:${type.encoding}"
        }
    }

    public companion object
}
