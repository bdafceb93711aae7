package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import com.sytenix.internal.jni.CorePortalAccess
import kotlinx.serialization.Serializable

/**
 * Represents access levels for [PortalItem]s and [PortalGroup]s.
 */
@Serializable(with = PortalAccessSerializer::class)
public sealed class PortalAccess (
    internal val corePortalAccess : CorePortalAccess,
    override val encoding: String) : UnknownStringEncodable {

    /**
     * Only members of the organization can access the item.
     */
    public object Organization : PortalAccess(CorePortalAccess.ORGANIZATION, "org")

    /**
     * Only the item owner can access.
     */
    public object Private : PortalAccess(CorePortalAccess.PRIVATE, "private")

    /**
     * Anonymous access. Anyone can access the item, including users who are not logged in.
     */
    public object Public : PortalAccess(CorePortalAccess.PUBLIC, "public")

    /**
     * Only members of the same groups as the item can access it. For items shared to more than one
     * group, a user will need to be in at least one of the groups in common.
     */
    public object Shared : PortalAccess(CorePortalAccess.SHARED, "shared")

    /**
     * A PortalAccess of an as yet unrecognized type.
     */
    public class Unknown internal constructor(public val unknownState: String) : PortalAccess(CorePortalAccess.UNKNOWN, unknownState)

    /**
     * Decodes [PortalAccess] instances from their string encoding, falling back to [Unknown]
     * for encodings that are not recognized.
     */
    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalAccess>() {

        /**
         * Rebuilt by reflection on every access; only object subclasses contribute, so Unknown
         * never appears and each key is an encoding such as "org" mapping to Organization.
         */
        override val decoder: Map<String, PortalAccess>
            get() = PortalAccess::class.sealedSubclasses.mapNotNull { it.objectInstance }.map { it.encoding to it }.toMap()

        /**
         * The raw text becomes the encoding, so encoding this value again gives back the same
         * string.
         */
        override fun unknownCase(unknownEncoding: String): PortalAccess {
            return Unknown(unknownEncoding)
        }
    }

    public object Factory {
        /**
         * Returns the public [PortalAccess] that corresponds to the supplied native
         * [CorePortalAccess].
         */
        public fun convertToPublic(corePortalAccess: CorePortalAccess) : PortalAccess {
            // This `when` has no else branch, so it compiles only while every CorePortalAccess
            // value is covered.
            return when(corePortalAccess) {
                // The native value carries no encoding text, so this Unknown has none to report.
                CorePortalAccess.UNKNOWN -> Unknown("")
                CorePortalAccess.ORGANIZATION -> Organization
                CorePortalAccess.PRIVATE -> Private
                CorePortalAccess.PUBLIC -> Public
                CorePortalAccess.SHARED -> Shared
            }
        }
    }

}
