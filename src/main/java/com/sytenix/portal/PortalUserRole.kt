/*
 * Names a user's organization role: three fixed objects for the portal's role strings, and Unknown
 * for any other string. The companion's decoder is rebuilt by reflection on each read, mapping
 * only the encodings of object subclasses; Unknown, being a class, is left out.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * The role of a portal user in the organization, as the portal names it.
 */
@Serializable(with = PortalUserRoleSerializer::class)
public sealed class PortalUserRole(
    override val encoding: String
) : UnknownStringEncodable {

    public object Administrator : PortalUserRole("org_admin")
    public object Publisher : PortalUserRole("org_publisher")
    public object User : PortalUserRole("org_user")
    /**
     * Unknown's encoding is the raw string itself, so it writes back unchanged.
     */
    public class Unknown(public val unknownState: String) : PortalUserRole(unknownState)

    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalUserRole>() {
        override val decoder: Map<String, PortalUserRole>
            get() = PortalUserRole::class.sealedSubclasses
                .mapNotNull { subclass -> subclass.objectInstance?.let { it.encoding to it } }
                .toMap()
        override fun unknownCase(unknownEncoding: String): PortalUserRole = Unknown(unknownEncoding)
    }
}
