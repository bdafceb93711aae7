package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable

/**
 * What a privilege allows (the third part of a privilege such as "portal:user:createItem"), kept
 * as the portal writes it.
 */
public sealed class PortalPrivilegeType(
    override val encoding: String
) : UnknownStringEncodable {

    public class Unknown(public val unknownState: String) : PortalPrivilegeType(unknownState)

    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeType>() {
        override val decoder: Map<String, PortalPrivilegeType>
            get() = PortalPrivilegeType::class.sealedSubclasses
                .mapNotNull { subclass -> subclass.objectInstance?.let { it.encoding to it } }
                .toMap()
        override fun unknownCase(unknownEncoding: String): PortalPrivilegeType = Unknown(unknownEncoding)
    }
}
