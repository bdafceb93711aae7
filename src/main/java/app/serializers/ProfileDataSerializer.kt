// Plugin-style serializer built on kotlinx.serialization's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.ProfileData

// `has_pet_card` is the only optional element and is decoded as a nullable Boolean.
object ProfileDataSerializer : GeneratedSerializer<ProfileData> {

    /**
     * Registers 25 elements in the order that fixes their indices 0..24. deserialize,
     * childSerializers and the seen0 bits all rely on this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ProfileData", this, 25).apply {
            addElement("birthday", false)
            addElement("country_code", false)
            addElement("email", false)
            addElement("email_verified", false)
            addElement("email_hidden", false)
            addElement("is_advance", false)
            addElement("is_citizen", false)
            // If this element moves, four things must change together: the true flag at index 7,
            // the nullable serializer in slot 7 of childSerializers, the Boolean? type of field7
            // and the nullable decode branch.
            addElement("has_pet_card", true)
            addElement("is_wallet_password_set", false)
            addElement("is_bio_identify_set", false)
            addElement("love_code", false)
            addElement("mobile", false)
            addElement("mobile_verified", false)
            addElement("mobile_hidden", false)
            addElement("phone_number", false)
            addElement("phone_number_hidden", false)
            addElement("name", false)
            addElement("name_hidden", false)
            addElement("nickname", false)
            addElement("picture", false)
            addElement("preferred_username_hidden", false)
            addElement("referral_code", false)
            addElement("sub", false)
            addElement("address_hidden", false)
            addElement("mailing_address_hidden", false)
        }

    /**
     * Element types come from this array, not from the names. email_hidden (4) and mobile_hidden
     * (13) are strings, while email_verified (3), is_advance (5), is_citizen (6),
     * is_wallet_password_set (8), is_bio_identify_set (9) and mobile_verified (12) are Booleans.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer,
        StringSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer.nullable,
        BooleanSerializer,
        BooleanSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): ProfileData {
        // Bits 0..24 of seen0 record which of the 25 elements were read. With all of them present
        // it equals (1 shl 25) - 1 = 0x01FFFFFF.
        var seen0 = 0
        val resource = descriptor
        val struct = decoder.beginStructure(resource)
        // Reference fields start as null and remain null for any key the input leaves out.
        var field0: String? = null; var field1: String? = null
        // Boolean fields such as field3 start as false. A missing email_verified key and an
        // explicit false therefore give the same value and differ only in bit 3 (8).
        var field2: String? = null; var field3: Boolean = false
        var field4: String? = null; var field5: Boolean = false
        // field7 is Boolean? so it can hold a decoded null as well as the untouched null left by
        // an absent has_pet_card.
        var field6: Boolean = false; var field7: Boolean? = null
        var field8: Boolean = false; var field9: Boolean = false
        var field10: String? = null; var field11: String? = null
        var field12: Boolean = false; var field13: String? = null
        var field14: String? = null; var field15: String? = null
        var field16: String? = null; var field17: String? = null
        var field18: String? = null; var field19: String? = null
        var field20: String? = null; var field21: String? = null
        var field22: String? = null; var field23: String? = null
        var field24: String? = null

        loop@ while (true) {
            // -1 leaves the loop when the decoder has no more elements, and an index of 25 or more
            // throws UnknownFieldException.
            when (val index = struct.decodeElementIndex(resource)) {
                -1 -> break@loop
                0 -> { field0 = struct.decodeStringElement(resource, 0); seen0 = seen0 or (1 shl 0) }
                1 -> { field1 = struct.decodeStringElement(resource, 1); seen0 = seen0 or (1 shl 1) }
                2 -> { field2 = struct.decodeStringElement(resource, 2); seen0 = seen0 or (1 shl 2) }
                3 -> { field3 = struct.decodeBooleanElement(resource, 3); seen0 = seen0 or (1 shl 3) }
                4 -> { field4 = struct.decodeStringElement(resource, 4); seen0 = seen0 or (1 shl 4) }
                5 -> { field5 = struct.decodeBooleanElement(resource, 5); seen0 = seen0 or (1 shl 5) }
                6 -> { field6 = struct.decodeBooleanElement(resource, 6); seen0 = seen0 or (1 shl 6) }
                // decodeNullableSerializableElement lets has_pet_card carry an explicit null. The
                // plain BooleanSerializer is passed because the method itself handles the null
                // marker, and field7 goes in as the previous value.
                7 -> { field7 = struct.decodeNullableSerializableElement(resource, 7, BooleanSerializer, field7); seen0 = seen0 or (1 shl 7) }
                8 -> { field8 = struct.decodeBooleanElement(resource, 8); seen0 = seen0 or (1 shl 8) }
                9 -> { field9 = struct.decodeBooleanElement(resource, 9); seen0 = seen0 or (1 shl 9) }
                10 -> { field10 = struct.decodeStringElement(resource, 10); seen0 = seen0 or (1 shl 10) }
                11 -> { field11 = struct.decodeStringElement(resource, 11); seen0 = seen0 or (1 shl 11) }
                // Example: a payload with only birthday and mobile_verified sets bits 0 and 12,
                // giving seen0 = 1 + 4096 = 4097.
                12 -> { field12 = struct.decodeBooleanElement(resource, 12); seen0 = seen0 or (1 shl 12) }
                13 -> { field13 = struct.decodeStringElement(resource, 13); seen0 = seen0 or (1 shl 13) }
                14 -> { field14 = struct.decodeStringElement(resource, 14); seen0 = seen0 or (1 shl 14) }
                15 -> { field15 = struct.decodeStringElement(resource, 15); seen0 = seen0 or (1 shl 15) }
                16 -> { field16 = struct.decodeStringElement(resource, 16); seen0 = seen0 or (1 shl 16) }
                17 -> { field17 = struct.decodeStringElement(resource, 17); seen0 = seen0 or (1 shl 17) }
                18 -> { field18 = struct.decodeStringElement(resource, 18); seen0 = seen0 or (1 shl 18) }
                19 -> { field19 = struct.decodeStringElement(resource, 19); seen0 = seen0 or (1 shl 19) }
                20 -> { field20 = struct.decodeStringElement(resource, 20); seen0 = seen0 or (1 shl 20) }
                21 -> { field21 = struct.decodeStringElement(resource, 21); seen0 = seen0 or (1 shl 21) }
                22 -> { field22 = struct.decodeStringElement(resource, 22); seen0 = seen0 or (1 shl 22) }
                23 -> { field23 = struct.decodeStringElement(resource, 23); seen0 = seen0 or (1 shl 23) }
                // 1 shl 24 = 0x01000000 is the highest bit used, well inside the 31 non-sign bits
                // of an Int.
                24 -> { field24 = struct.decodeStringElement(resource, 24); seen0 = seen0 or (1 shl 24) }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is reached only after the loop ends normally on -1.
        struct.endStructure(resource)

        // Values are passed in element order right after the mask, followed by a trailing null for
        // the constructor's final parameter.
        return ProfileData(
            seen0,
            field0, field1, field2, field3, field4,
            field5, field6, field7, field8, field9,
            field10, field11, field12, field13, field14,
            field15, field16, field17, field18, field19,
            field20, field21, field22, field23, field24,
            null,
        )
    }

    /**
     * Writing is delegated to the model's write$Self$composeApp_PRODRelease, which gets the open
     * composite encoder and this descriptor. The structure is then closed on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: ProfileData) {
        val resource = descriptor
        val struct = encoder.beginStructure(resource)
        ProfileData.`write$Self$composeApp_PRODRelease`(value, struct, resource)
        struct.endStructure(resource)
    }
}
