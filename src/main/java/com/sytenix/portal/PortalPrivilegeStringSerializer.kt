/*
 * Converts a PortalPrivilege to and from one string. Writing uses the value's toString. Reading
 * splits on colons and decodes realm, role, type and subtype from the first four pieces with their
 * own decoders. The first three pieces are required, the fourth is used only when present, and any
 * further pieces are ignored.
 */
package com.sytenix.portal

import com.sytenix.internal.io.getDroppingSurroundingText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PortalPrivilegeStringSerializer : KSerializer<PortalPrivilege> {
    /**
     * Declared as a primitive string, so formats treat the whole privilege as a single text value.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("PortalPrivilege", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: PortalPrivilege) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): PortalPrivilege {
        val encodedPortalPrivilege = decoder.decodeString()

        // Decode each of the colon-separated parts individually; missing parts stay null.
        val splitPrivilege = encodedPortalPrivilege.split(":")
        val decodedRealm = splitPrivilege.getOrNull(0)?.getDroppingSurroundingText()?.let { PortalPrivilegeRealm.decode(it) }
        val decodedRole = splitPrivilege.getOrNull(1)?.getDroppingSurroundingText()?.let { PortalPrivilegeRole.decode(it) }
        val decodedType = splitPrivilege.getOrNull(2)?.getDroppingSurroundingText()?.let { PortalPrivilegeType.decode(it) }
        val decodedSubtype = splitPrivilege.getOrNull(3)?.getDroppingSurroundingText()?.let { PortalPrivilegeSubtype.decode(it) }

        // The subtype is nullable so make sure to see if it the right decoding is needed based on the decoded fields
        when{
            // For example, "portal:admin:features:routing" gives four pieces and uses the
            // four-argument constructor.
            decodedRealm != null && decodedRole != null && decodedType != null && decodedSubtype != null -> {
                return PortalPrivilege(
                    decodedRealm,
                    decodedRole,
                    decodedType,
                    decodedSubtype
                )
            }

            // A three-piece string such as "portal:admin:features" ends here with no subtype.
            decodedRealm != null && decodedRole != null && decodedType != null  -> {
                return PortalPrivilege(
                    decodedRealm,
                    decodedRole,
                    decodedType
                )
            }

            else -> {
                // Reached when fewer than three pieces decode. For example, an empty string splits
                // into one piece, which leaves role and type null.
                throw SerializationException("malformed PortalPrivilege serialization $encodedPortalPrivilege")
            }
        }
    }
}
