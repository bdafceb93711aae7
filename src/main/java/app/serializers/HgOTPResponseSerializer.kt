/*
 * Converts an OTP response envelope to and from kotlinx.serialization formats; the envelope has
 * optional code, message, errors and meta and a required HgOTPData payload. Encoding wraps the
 * model's writeSelf in a structure on the descriptor. Decoding loops on decodeElementIndex, stores
 * each field and sets its bit, and stops at -1 before building the model from the mask and the
 * values. Any index other than 0 to 4 or -1 ends decoding with UnknownFieldException.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.HgOTPData
import tw.gov.dordador.imc.newtaipay.model.HgOTPResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/** Hand-written stand-in for the compiler plugin's generated serializer. */
@OptIn(InternalSerializationApi::class)
public object HgOTPResponseSerializer : GeneratedSerializer<HgOTPResponse> {
    /**
     * Element names and their order define indexes 0 to 4; changing them requires the same change
     * in childSerializers and in the when branches.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgOTPResponse", HgOTPResponseSerializer, 5).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The last slot, unlike the four before it, is not made nullable, matching the required
        // data element.
        return arrayOf(Int.serializer().nullable, String.serializer().nullable, jj.c0_2.a.nullable, PageInfoSerializer.nullable, HgOtpDataSerializer)
    }

    override fun serialize(encoder: Encoder, value: HgOTPResponse) {
        val d = this.descriptor
        val output = encoder.beginStructure(d)
        HgOTPResponse.writeSelf(value, output, d)
        output.endStructure(d)
    }

    override fun deserialize(decoder: Decoder): HgOTPResponse {
        val d = this.descriptor
        val input = decoder.beginStructure(d)
        // All five elements present gives 31; a payload with only message and data gives 2 + 16 =
        // 18.
        var bits = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: HgOTPData? = null
        var done = false
        while (!done) {
            when (val f = input.decodeElementIndex(d)) {
                0 -> { code = input.decodeNullableSerializableElement(d, 0, Int.serializer(), code) as Int?; bits = bits or (1 shl 0) }
                1 -> { message = input.decodeNullableSerializableElement(d, 1, String.serializer(), message) as String?; bits = bits or (1 shl 1) }
                2 -> { errors = input.decodeNullableSerializableElement(d, 2, jj.c0_2.a, errors) as jj.a0_2?; bits = bits or (1 shl 2) }
                3 -> { meta = input.decodeNullableSerializableElement(d, 3, PageInfoSerializer, meta) as PageInfo?; bits = bits or (1 shl 3) }
                // Cast to HgOTPData? because the local starts null; data stays null when index 4
                // never arrives.
                4 -> { data = input.decodeSerializableElement(d, 4, HgOtpDataSerializer, data) as HgOTPData?; bits = bits or (1 shl 4) }
                -1 -> done = true
                else -> throw UnknownFieldException(f)
            }
        }
        // Closes the structure only after the loop sees -1.
        input.endStructure(d)
        return HgOTPResponse(bits = bits, code = code, message = message, errors = errors, meta = meta, data = data, serializationConstructorMarker = null)
    }
}
