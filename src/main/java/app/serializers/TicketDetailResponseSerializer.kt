/*
 * Reads and writes TicketDetailResponse, which wraps a required TicketDetail under data together
 * with optional, nullable code, message, errors and meta elements. TicketDetailSerializer is named
 * directly in childSerializers and in deserialize, so replacing it means changing both. Decoding
 * gathers elements in any order into locals and a bitmask, then calls the constructor once.
 * Encoding hands off to the model's write method inside one structure.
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
import tw.gov.dordador.imc.newtaipay.model.TicketDetail
import tw.gov.dordador.imc.newtaipay.model.TicketDetailResponse

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TicketDetailResponseSerializer : GeneratedSerializer<TicketDetailResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.TicketDetailResponse", this, 5
    ).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        // data is the only element marked required; the four before it are optional.
        addElement("data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        JsonObject.serializer().nullable,
        PageInfoSerializer.nullable,
        TicketDetailSerializer
    )

    override fun deserialize(decoder: Decoder): TicketDetailResponse {
        val s = decoder.beginStructure(descriptor)
        // Bits 0x01 to 0x10 match indices 0 to 4. A body carrying code, errors and data gives 0x01
        // or 0x04 or 0x10 = 0x15.
        var seen = 0
        var code = null as Int?
        var message = null as String?
        var errors = null as JsonObject?
        var meta = null as PageInfo?
        var data = null as TicketDetail?
        loop@ while (true) {
            // Any index outside 0 to 4 throws UnknownFieldException, so a new element needs a
            // descriptor entry, a child serializer and a branch here.
            when (val i = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> { code = s.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code); seen = seen or 0x01 }
                1 -> { message = s.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message); seen = seen or 0x02 }
                2 -> { errors = s.decodeNullableSerializableElement(descriptor, 2, JsonObject.serializer(), errors); seen = seen or 0x04 }
                3 -> { meta = s.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); seen = seen or 0x08 }
                // The current data value is passed as the previous one. When data is missing, it
                // stays null and bit 0x10 stays clear.
                4 -> { data = s.decodeSerializableElement(descriptor, 4, TicketDetailSerializer, data); seen = seen or 0x10 }
                else -> throw UnknownFieldException(i)
            }
        }
        s.endStructure(descriptor)
        return TicketDetailResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: TicketDetailResponse) {
        val out = encoder.beginStructure(descriptor)
        // The model's write method gets the descriptor and the encoder opened above, and
        // endStructure closes that encoder afterward.
        TicketDetailResponse.`write$Self$composeApp_PRODRelease`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
