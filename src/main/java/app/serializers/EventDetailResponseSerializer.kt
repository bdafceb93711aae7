/*
 * Converts EventDetailResponse, which holds code, message, errors and meta alongside a required
 * data element. deserialize reads elements in the order the decoder reports them and delegates the
 * meta and data values to PageInfoSerializer and EventDetailDataSerializer. It marks each element
 * read in a bit mask and builds the response from the mask and values. serialize hands field
 * writing to the model's write$Self between beginStructure and endStructure. The descriptor,
 * childSerializers and the deserialize cases share one index numbering, so they must change
 * together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.model.EventDetailResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object EventDetailResponseSerializer : GeneratedSerializer<EventDetailResponse> {
    /**
     * Only data is marked required; the four elements before it may be missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EventDetailResponse", this, 5).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 0 to 3 are wrapped as nullable to match the nullable reads below, while data at
        // slot 4 uses EventDetailDataSerializer directly.
        return arrayOf(
            IntSerializer.nullable,
            StringSerializer.nullable,
            jj.c0_2.nullable,
            PageInfoSerializer.nullable,
            EventDetailDataSerializer
        )
    }

    override fun deserialize(input: Decoder): EventDetailResponse {
        val composite = input.beginStructure(descriptor)
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: EventDetailData? = null
        // bit mask of the elements that were read
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    code = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
                    seen = seen or 1
                }
                1 -> {
                    message = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                    seen = seen or 2
                }
                2 -> {
                    errors = composite.decodeNullableSerializableElement(descriptor, 2, jj.c0_2, errors)
                    seen = seen or 4
                }
                3 -> {
                    meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    seen = seen or 8
                }
                4 -> {
                    // data is the only element read with decodeSerializableElement rather than the
                    // nullable form. Its local still starts as null and stays null when the
                    // element never arrives.
                    data = composite.decodeSerializableElement(descriptor, 4, EventDetailDataSerializer, data)
                    seen = seen or 16
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // A body with only code and data sets seen to 1 + 16 = 17, leaving message, errors and
        // meta null.
        return EventDetailResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(output: Encoder, value: EventDetailResponse) {
        val composite = output.beginStructure(descriptor)
        EventDetailResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
