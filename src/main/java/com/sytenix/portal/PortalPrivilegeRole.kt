/*
 * Lists the known privilege roles as singletons tied to their wire strings, with Unknown holding
 * any other string. The companion supplies the lookup table and the fallback case to the shared
 * decoder base.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PortalPrivilegeRoleSerializer::class)
public sealed class PortalPrivilegeRole(
    override val encoding: String
) : UnknownStringEncodable {

    public object Administrator : PortalPrivilegeRole("admin")
    public object Publisher : PortalPrivilegeRole("publisher")
    public object User : PortalPrivilegeRole("user")
    public class Unknown(public val unknownState: String) : PortalPrivilegeRole(unknownState)

    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeRole>() {
        // Maps the encoding of every object subclass to its instance.
        override val decoder: Map<String, PortalPrivilegeRole>
            get() = PortalPrivilegeRole::class.sealedSubclasses
                .mapNotNull { subclass -> subclass.objectInstance?.let { it.encoding to it } }
                .toMap()
        /**
         * Builds the Unknown case for a string. Because that string becomes its encoding, it
         * round-trips unchanged.
         */
        override fun unknownCase(unknownEncoding: String): PortalPrivilegeRole = Unknown(unknownEncoding)

    }
}
