/*
 * Converts a response envelope to and from kotlinx.serialization formats; the envelope has an
 * optional code, message, errors and meta page info, plus a required data payload. Field writes go
 * through the model's writeSelf inside a begin/end structure pair. Decoding reads indexed elements
 * until -1, using nullable decoding for the four optional slots and DeleteCheckDataSerializer for
 * data. Each nested value is read by its own serializer, so this object only coordinates indexes
 * and the presence mask passed to the constructor.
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
import tw.gov.dordador.imc.newtaipay.model.DeleteCheckData
import tw.gov.dordador.imc.newtaipay.model.DeleteCheckResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/** Hand-written stand-in for the compiler plugin's generated serializer. */
@OptIn(InternalSerializationApi::class)
public object DeleteCheckResponseSerializer : GeneratedSerializer<DeleteCheckResponse> {
    /**
     * Only data, at index 4, is marked required; indexes 0 to 3 are optional, and their bits stay
     * clear when they are absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DeleteCheckResponse", DeleteCheckResponseSerializer, 5).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The first four serializers are wrapped with nullable to match the optional, nullable
        // fields, while data at index 4 uses DeleteCheckDataSerializer unwrapped; the order must
        // match the descriptor.
        return arrayOf(Int.serializer().nullable, String.serializer().nullable, jj.c0_2.a.nullable, PageInfoSerializer.nullable, DeleteCheckDataSerializer)
    }

    override fun serialize(encoder: Encoder, value: DeleteCheckResponse) {
        val d = this.descriptor
        val output = encoder.beginStructure(d)
        DeleteCheckResponse.writeSelf(value, output, d)
        output.endStructure(d)
    }

    override fun deserialize(decoder: Decoder): DeleteCheckResponse {
        val d = this.descriptor
        val input = decoder.beginStructure(d)
        var bits = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: DeleteCheckData? = null
        var done = false
        while (!done) {
            when (val f = input.decodeElementIndex(d)) {
                // decodeNullableSerializableElement lets an explicit null be read for code, and
                // the bit is set either way, so a sent null still counts as present.
                0 -> { code = input.decodeNullableSerializableElement(d, 0, Int.serializer(), code) as Int?; bits = bits or (1 shl 0) }
                1 -> { message = input.decodeNullableSerializableElement(d, 1, String.serializer(), message) as String?; bits = bits or (1 shl 1) }
                2 -> { errors = input.decodeNullableSerializableElement(d, 2, jj.c0_2.a, errors) as jj.a0_2?; bits = bits or (1 shl 2) }
                3 -> { meta = input.decodeNullableSerializableElement(d, 3, PageInfoSerializer, meta) as PageInfo?; bits = bits or (1 shl 3) }
                // data uses the non-null decoding call, yet the local stays nullable because it
                // starts as null until index 4 is seen; if only data arrives, the mask is 1 shl 4
                // = 16.
                4 -> { data = input.decodeSerializableElement(d, 4, DeleteCheckDataSerializer, data) as DeleteCheckData?; bits = bits or (1 shl 4) }
                -1 -> done = true
                else -> throw UnknownFieldException(f)
            }
        }
        // Ends the structure after -1, so nothing after the loop reads from input.
        input.endStructure(d)
        return DeleteCheckResponse(bits = bits, code = code, message = message, errors = errors, meta = meta, data = data, serializationConstructorMarker = null)
    }
}
