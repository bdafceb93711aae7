/*
 * Converts a response envelope to and from kotlinx.serialization formats; its data element holds
 * an EsgCardVerifyTime payload, alongside optional code, message, errors and meta. serialize
 * defers every field write to the model's writeSelf inside one structure. deserialize walks
 * element indexes until -1, reads the four optional slots with nullable decoding and data with
 * EsgCardVerifyTimeSerializer, and records each arrival in a bit mask. The descriptor order,
 * childSerializers and the when branches share indexes 0 to 4 and must change together.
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
import tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTime
import tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTimeResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/** Hand-written stand-in for the compiler plugin's generated serializer. */
@OptIn(InternalSerializationApi::class)
public object EsgCardVerifyTimeResponseSerializer : GeneratedSerializer<EsgCardVerifyTimeResponse> {
    /**
     * Five elements, with only data required; the count 5 must equal the addElement calls that
     * follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTimeResponse", EsgCardVerifyTimeResponseSerializer, 5).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order mirrors the descriptor: Int, String, the errors serializer and
        // PageInfoSerializer, each made nullable, then the non-null payload serializer at index 4.
        return arrayOf(Int.serializer().nullable, String.serializer().nullable, jj.c0_2.a.nullable, PageInfoSerializer.nullable, EsgCardVerifyTimeSerializer)
    }

    override fun serialize(encoder: Encoder, value: EsgCardVerifyTimeResponse) {
        val d = this.descriptor
        val output = encoder.beginStructure(d)
        EsgCardVerifyTimeResponse.writeSelf(value, output, d)
        output.endStructure(d)
    }

    override fun deserialize(decoder: Decoder): EsgCardVerifyTimeResponse {
        val d = this.descriptor
        val input = decoder.beginStructure(d)
        // Input with only code and data gives 1 + 16 = 17, leaving message, errors and meta null
        // with bits 1 to 3 clear.
        var bits = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: EsgCardVerifyTime? = null
        var done = false
        while (!done) {
            when (val f = input.decodeElementIndex(d)) {
                0 -> { code = input.decodeNullableSerializableElement(d, 0, Int.serializer(), code) as Int?; bits = bits or (1 shl 0) }
                1 -> { message = input.decodeNullableSerializableElement(d, 1, String.serializer(), message) as String?; bits = bits or (1 shl 1) }
                2 -> { errors = input.decodeNullableSerializableElement(d, 2, jj.c0_2.a, errors) as jj.a0_2?; bits = bits or (1 shl 2) }
                // PageInfoSerializer is passed without a nullable wrapper here, because the
                // nullable decoding call itself accepts a null meta.
                3 -> { meta = input.decodeNullableSerializableElement(d, 3, PageInfoSerializer, meta) as PageInfo?; bits = bits or (1 shl 3) }
                // The local is cast to the nullable type because it starts null; it stays null and
                // bit 4 stays clear if index 4 never arrives.
                4 -> { data = input.decodeSerializableElement(d, 4, EsgCardVerifyTimeSerializer, data) as EsgCardVerifyTime?; bits = bits or (1 shl 4) }
                -1 -> done = true
                else -> throw UnknownFieldException(f)
            }
        }
        // Runs after -1 has ended the loop and closes the structure begun above.
        input.endStructure(d)
        return EsgCardVerifyTimeResponse(bits = bits, code = code, message = message, errors = errors, meta = meta, data = data, serializationConstructorMarker = null)
    }
}
