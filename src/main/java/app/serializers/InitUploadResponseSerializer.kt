package app.serializers

import app.ui5.nullable
import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.InitUploadData
import tw.gov.dordador.imc.newtaipay.model.InitUploadResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object InitUploadResponseSerializer : GeneratedSerializer<InitUploadResponse> {
    /**
     * These element names are the keys matched in the input, and data alone is declared
     * non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.InitUploadResponse", InitUploadResponseSerializer, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * There is one serializer per descriptor index, in index order. The first four are wrapped
     * with nullable, matching the nullable decode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        nullable(IntSerializer),
        nullable(StringSerializer),
        nullable(c0_2.a),
        nullable(PageInfoSerializer),
        InitUploadDataSerializer,
    )

    override fun deserialize(decoder: Decoder): InitUploadResponse {
        val descriptor = descriptor
        val inputStructureDecoder = decoder.beginStructure(descriptor)
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: InitUploadData? = null
        // bit i is set once element i has been decoded
        var seenCodeField = 0
        // This Int loop flag is set to 0 when decodeElementIndex returns -1.
        var it = 1
        while (it != 0) {
            val position = inputStructureDecoder.decodeElementIndex(descriptor)
            when (position) {
                -1 -> it = 0
                0 -> {
                    // Each nullable read hands in the current value as the previous one, so a key
                    // that appears twice is decoded with the first result available.
                    code = inputStructureDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
                    seenCodeField = seenCodeField or 0b1
                }
                1 -> {
                    message = inputStructureDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                    seenCodeField = seenCodeField or 0b10
                }
                2 -> {
                    errors = inputStructureDecoder.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors)
                    seenCodeField = seenCodeField or 0b100
                }
                3 -> {
                    meta = inputStructureDecoder.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    seenCodeField = seenCodeField or 0b1000
                }
                4 -> {
                    data = inputStructureDecoder.decodeSerializableElement(descriptor, 4, InitUploadDataSerializer, data)
                    seenCodeField = seenCodeField or 0b10000
                }
                else -> throw UnknownFieldException(position)
            }
        }
        // Called after the loop so the format can finish the object; for JSON this reads its
        // closing brace.
        inputStructureDecoder.endStructure(descriptor)
        // Absent elements stay null with their bits clear. An input holding every element yields
        // 0b11111 (31).
        return InitUploadResponse(
            seenCodeField, code, message, errors, meta, data,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: InitUploadResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        InitUploadResponse.`write$Self$composeApp_PRODRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
