/*
 * Reads and writes UnreadPushResponse, which wraps a required UnreadPush value under data with
 * optional, nullable code, message, errors and meta elements. The element order set by the
 * descriptor must match the childSerializers array and the indices and bits in deserialize.
 * Decoding collects whatever elements appear, tracks them in a bitmask and builds the object in
 * one call. Encoding defers to the model's write method.
 */
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.UnreadPush
import tw.gov.dordador.imc.newtaipay.model.UnreadPushResponse

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UnreadPushResponseSerializer : GeneratedSerializer<UnreadPushResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.UnreadPushResponse", this, 5
    ).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    /**
     * UnreadPushSerializer is used directly here and again when decoding data, so both places must
     * name the same serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        JsonObject.serializer().nullable,
        PageInfoSerializer.nullable,
        UnreadPushSerializer
    )

    override fun deserialize(decoder: Decoder): UnreadPushResponse {
        val s = decoder.beginStructure(descriptor)
        // Bits 0x01 to 0x10 track indices 0 to 4. A body with only meta and data gives 0x08 or
        // 0x10 = 0x18.
        var seen = 0
        var code = null as Int?
        var message = null as String?
        var errors = null as JsonObject?
        var meta = null as PageInfo?
        var data = null as UnreadPush?
        loop@ while (true) {
            when (val i = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                // Nullable elements accept an explicit null. Passing the current value as the
                // previous one means a repeated key overwrites the earlier result.
                0 -> { code = s.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code); seen = seen or 0x01 }
                1 -> { message = s.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message); seen = seen or 0x02 }
                2 -> { errors = s.decodeNullableSerializableElement(descriptor, 2, JsonObject.serializer(), errors); seen = seen or 0x04 }
                3 -> { meta = s.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); seen = seen or 0x08 }
                4 -> { data = s.decodeSerializableElement(descriptor, 4, UnreadPushSerializer, data); seen = seen or 0x10 }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure runs only after DECODE_DONE, so every element has been consumed before the
        // object is built.
        s.endStructure(descriptor)
        return UnreadPushResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: UnreadPushResponse) {
        val out = encoder.beginStructure(descriptor)
        // Writing happens through the model's method between beginStructure and endStructure,
        // using the same descriptor.
        UnreadPushResponse.`write$Self$composeApp_PRODRelease`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
