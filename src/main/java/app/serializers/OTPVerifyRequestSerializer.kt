// The plugin's descriptor class, the built-in serializers and UnknownFieldException are library-internal.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType

/**
 * Serializes OTPVerifyRequest, whose six elements are verify_type and verify_code, both required,
 * with four optional nullable strings between them: preferred_username, email, country_code and
 * mobile. The optional flags in the descriptor let those four be missing from input, and their
 * nullable serializers let them hold an explicit null. Decoding walks the indices the decoder
 * returns and fills locals plus a bitmask that go to the model's constructor. Encoding passes
 * element output to write$Self inside an opened structure.
 */
object OTPVerifyRequestSerializer : GeneratedSerializer<OTPVerifyRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest", this, 6).also {
        it.addElement("verify_type", false)
        // true makes an element optional, so input may leave it out. Indices 1 to 4 are optional;
        // 0 and 5 are not.
        it.addElement("preferred_username", true)
        it.addElement("email", true)
        it.addElement("country_code", true)
        it.addElement("mobile", true)
        it.addElement("verify_code", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val rv = arrayOfNulls<KSerializer<*>>(6)

        // verify_type's serializer is resolved from the model's `$childSerializers` table instead
        // of being named here.
        rv[0] = OTPVerifyRequest.`$childSerializers`[0].value
        // These nullable wrappers pair with the decodeNullableSerializableElement calls in
        // deserialize, which accept an explicit null for these elements.
        rv[1] = StringSerializer.nullable
        rv[2] = StringSerializer.nullable
        rv[3] = StringSerializer.nullable
        rv[4] = StringSerializer.nullable
        rv[5] = StringSerializer
        return rv as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): OTPVerifyRequest {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        val children = OTPVerifyRequest.`$childSerializers`
        var readAll = true
        var bitMask0 = 0
        var verifyType: OTPVerifyType? = null
        var preferredUsername: String? = null
        var email: String? = null
        var countryCode: String? = null
        var mobile: String? = null
        var verifyCode: String? = null

        while (readAll) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    verifyType = dec.decodeSerializableElement(descriptor, 0, children[0].value as KSerializer<OTPVerifyType>, verifyType)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // preferredUsername receives null when the input holds null for this element.
                    // The bit is still set, because the element was present.
                    preferredUsername = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, preferredUsername)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    email = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, email)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    countryCode = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, countryCode)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    mobile = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, mobile)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    verifyCode = dec.decodeStringElement(descriptor, 5)
                    // Bit 32 marks verify_code. Input with only verify_type and verify_code gives
                    // 1 + 32 = 33, with bits 2 through 16 left clear for the four missing optional
                    // elements.
                    bitMask0 = bitMask0 or 32
                }
                -1 -> { //DECODE_DONE = -1
                    readAll = false
                }
                else -> {
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // An optional element that never appeared is passed as null with its bit clear. Both
        // absent and explicitly null elements arrive as null, so only the mask tells them apart.
        return OTPVerifyRequest(bitMask0, verifyType, preferredUsername, email, countryCode, mobile, verifyCode, null)
    }

    override fun serialize(encoder: Encoder, value: OTPVerifyRequest) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        OTPVerifyRequest.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

}
