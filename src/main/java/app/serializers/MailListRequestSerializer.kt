/*
 * Converts MailListRequest to and from a structured format through kotlinx.serialization. The
 * descriptor lists six elements, all optional, and childSerializers gives one serializer per
 * element index in the same order. deserialize takes elements in whatever order the decoder yields
 * them, keeps each in a local and records its index in a bitmask, then passes the mask and the
 * values to the MailListRequest constructor. serialize lets the model's own write method emit the
 * elements between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.MailListRequest

@OptIn(InternalSerializationApi::class)
object MailListRequestSerializer : GeneratedSerializer<MailListRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.MailListRequest",
        this,
        6
    ).apply {
        // The second argument marks the element optional, so input may leave it out; all six
        // elements here pass true.
        addElement("page", true)
        addElement("limit", true)
        addElement("keyword", true)
        addElement("case_no", true)
        addElement("case_type_id", true)
        addElement("upload_status", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i here must match element i of the descriptor: page and limit are plain Int, and
        // the other four accept null.
        return arrayOf(Int.serializer(), Int.serializer(), String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): MailListRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // one bit per element read from the input
        var seen = 0
        var idx = -1
        // Locals start at 0 or null, and an element that never appears reaches the constructor
        // with that starting value and its bit clear in the mask.
        var v0 = 0
        var v1 = 0
        var v2: String? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: String? = null

        while (true) {
            // decodeElementIndex returns the next element's index, or -1 once the structure has no
            // more elements; any other value ends in UnknownFieldException. Example: input with
            // only page and keyword sets bits 0 and 2, so seen ends as 5.
            idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                0 -> { v0 = compositeDecoder.decodeIntElement(descriptor, 0); seen = seen or (1 shl 0) }
                1 -> { v1 = compositeDecoder.decodeIntElement(descriptor, 1); seen = seen or (1 shl 1) }
                2 -> { v2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), v2) as String?; seen = seen or (1 shl 2) }
                3 -> { v3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), v3) as String?; seen = seen or (1 shl 3) }
                4 -> { v4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), v4) as Int?; seen = seen or (1 shl 4) }
                5 -> { v5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), v5) as String?; seen = seen or (1 shl 5) }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return MailListRequest(seen, v0, v1, v2, v3, v4, v5, null)
    }

    override fun serialize(encoder: Encoder, value: MailListRequest) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        MailListRequest.`write$Self$composeApp_PRODRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
