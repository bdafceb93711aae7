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
import tw.gov.dordador.imc.newtaipay.model.EventParamsData
import tw.gov.dordador.imc.newtaipay.model.EventParamsResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object EventParamsResponseSerializer : GeneratedSerializer<EventParamsResponse> {
    /**
     * The count 5 sizes the descriptor for the five addElement calls below. A true flag marks an
     * element optional and false marks it required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EventParamsResponse", EventParamsResponseSerializer, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * The order must match the descriptor indices. errors uses c0_2.a to produce an a0_2, and data
     * is the only entry without nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        nullable(IntSerializer),
        nullable(StringSerializer),
        nullable(c0_2.a),
        nullable(PageInfoSerializer),
        EventParamsDataSerializer,
    )

    override fun deserialize(decoder: Decoder): EventParamsResponse {
        // Reads the descriptor property once into a local that every call below uses.
        val descriptor = descriptor
        val inputStructureDecoder = decoder.beginStructure(descriptor)
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: EventParamsData? = null
        // bit i is set once element i has been decoded
        var seenCodeField = 0
        // The loop flag is kept as an Int: 1 keeps reading and 0 stops once the decoder reports
        // -1.
        var it = 1
        while (it != 0) {
            val position = inputStructureDecoder.decodeElementIndex(descriptor)
            when (position) {
                -1 -> it = 0
                0 -> {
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
                    // data goes through the non-nullable decode call, unlike the four optional
                    // elements above.
                    data = inputStructureDecoder.decodeSerializableElement(descriptor, 4, EventParamsDataSerializer, data)
                    seenCodeField = seenCodeField or 0b10000
                }
                else -> throw UnknownFieldException(position)
            }
        }
        inputStructureDecoder.endStructure(descriptor)
        // Despite its name, seenCodeField covers all five elements. A body with only message and
        // data gives 0b10 or 0b10000 = 0b10010 (18).
        return EventParamsResponse(
            seenCodeField, code, message, errors, meta, data,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: EventParamsResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        EventParamsResponse.`write$Self$composeApp_PRODRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
