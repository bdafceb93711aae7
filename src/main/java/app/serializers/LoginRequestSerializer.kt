package app.serializers

import app.ui5.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.LoginRequest
import tw.gov.dordador.imc.newtaipay.model.LoginType

public object LoginRequestSerializer : GeneratedSerializer<LoginRequest> {
    /**
     * A true flag after a name marks that element optional, and false marks login_type as the one
     * required element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.LoginRequest", LoginRequestSerializer, 10).apply {
        addElement("login_type", false)
        addElement("identify", true)
        addElement("credential", true)
        addElement("otp_token", true)
        addElement("otp_code", true)
        addElement("response_type", true)
        addElement("client_id", true)
        addElement("client_secret", true)
        addElement("scope", true)
        addElement("approved", true)
    }

    /**
     * Elements 1 to 4 are wrapped with nullable, while 5 to 8 use plain StringSerializer and 9
     * uses BooleanSerializer; the decode branches below follow the same split.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LoginRequest.`$childSerializers`[0].value,
        nullable(StringSerializer),
        nullable(StringSerializer),
        nullable(StringSerializer),
        nullable(StringSerializer),
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): LoginRequest {
        val decoder0 = decoder.beginStructure(descriptor)
        var flag = true
        // bit i is set once element i has been decoded
        var index = 0
        var bit0: LoginType? = null
        var bit1: String? = null
        var bit2: String? = null
        var bit3: String? = null
        var bit4: String? = null
        var bit5: String? = null
        var bit6: String? = null
        var bit7: String? = null
        var bit8: String? = null
        var bit9 = false
        while (flag) {
            when (val i = decoder0.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {

                    bit0 = decoder0.decodeSerializableElement(descriptor, 0, LoginRequest.`$childSerializers`[0].value, bit0) as LoginType?
                    index = index or 0x1
                }
                1 -> {

                    // Nullable reads pass the previous value back in, so a repeated key is decoded
                    // with the earlier value at hand.
                    bit1 = decoder0.decodeNullableSerializableElement(descriptor, 1, StringSerializer, bit1)
                    index = index or 0x2
                }
                2 -> {

                    bit2 = decoder0.decodeNullableSerializableElement(descriptor, 2, StringSerializer, bit2)
                    index = index or 0x4
                }
                3 -> {

                    bit3 = decoder0.decodeNullableSerializableElement(descriptor, 3, StringSerializer, bit3)
                    index = index or 0x8
                }
                4 -> {

                    bit4 = decoder0.decodeNullableSerializableElement(descriptor, 4, StringSerializer, bit4)
                    index = index or 0x10
                }
                5 -> {

                    // Elements 5 to 8 are read with decodeStringElement rather than a nullable
                    // decode. They still stay null when absent, because their locals start as
                    // null.
                    bit5 = decoder0.decodeStringElement(descriptor, 5)
                    index = index or 0x20
                }
                6 -> {

                    bit6 = decoder0.decodeStringElement(descriptor, 6)
                    index = index or 0x40
                }
                7 -> {

                    bit7 = decoder0.decodeStringElement(descriptor, 7)
                    index = index or 0x80
                }
                8 -> {

                    bit8 = decoder0.decodeStringElement(descriptor, 8)
                    index = index or 0x100
                }
                9 -> {

                    // approved stays false when the key is absent, because bit9 starts false and
                    // only this branch changes it.
                    bit9 = decoder0.decodeBooleanElement(descriptor, 9)
                    index = index or 0x200
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed only after -1, so the format can finish reading the object.
        decoder0.endStructure(descriptor)
        // With login_type, identify and credential present, the mask is 0x1 or 0x2 or 0x4 = 0x7.
        // All ten present gives 0x3FF.
        return LoginRequest(index, bit0, bit1, bit2, bit3, bit4, bit5, bit6, bit7, bit8, bit9, null)

    }

    override fun serialize(encoder: Encoder, value: LoginRequest) {
        val encoder0 = encoder.beginStructure(descriptor)
        LoginRequest.`write$Self$composeApp_PRODRelease`(value, encoder0, descriptor)
        encoder0.endStructure(descriptor)
    }

}
