/*
 * Models the realm part of a portal privilege as fixed singletons, each tied to its wire string,
 * plus an Unknown case that keeps any other string. The companion gives the shared decoder base
 * its lookup table and fallback.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PortalPrivilegeRealmSerializer::class)
public sealed class PortalPrivilegeRealm(
    override val encoding: String,
) : UnknownStringEncodable {
    public object Portal : PortalPrivilegeRealm("portal")
    public object Features : PortalPrivilegeRealm("features")
    public object Marketplace : PortalPrivilegeRealm("marketplace")
    public object OpenData : PortalPrivilegeRealm("opendata")
    public object Premium : PortalPrivilegeRealm("premium")

    /**
     * The raw text becomes the encoding, so an unrecognised realm is written back exactly as it
     * was read.
     */
    public class Unknown(public val unknownState: String) : PortalPrivilegeRealm(unknownState)

    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeRealm>() {
        // Maps the encoding of every object subclass to its instance.
        override val decoder: Map<String, PortalPrivilegeRealm>
            get() = PortalPrivilegeRealm::class.sealedSubclasses
                .mapNotNull { subclass -> subclass.objectInstance?.let { it.encoding to it } }
                .toMap()

        override fun unknownCase(unknownEncoding: String): PortalPrivilegeRealm = Unknown(unknownEncoding)
    }
}
