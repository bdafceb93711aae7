/*
 * Encodes and decodes EventListResponse using the same five-element layout as the other list
 * responses. The code, message, errors and meta elements are optional and nullable, while data is
 * required and takes its serializer from index 4 of EventListResponse.`$childSerializers`.
 * Decoding loops over incoming element indexes, stores each value, and sets one bit per arrival.
 * The finished mask and values then go to the EventListResponse constructor. Encoding hands the
 * open structure to the model's write method.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.EventListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object EventListResponseSerializer : GeneratedSerializer<EventListResponse> {
    /**
     * Five elements are declared, so valid indexes run from 0 to 4. Any other index is rejected in
     * deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.EventListResponse",
        this,
        5
    ).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * Entry 4 must be the same serializer that deserialize reads from `$childSerializers`[4];
     * otherwise descriptor-driven formats and decoding would disagree about data.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        c0_2.a.nullable,
        PageInfoSerializer.nullable,
        EventListResponse.`$childSerializers`[4].value
    )

    override fun deserialize(decoder: Decoder): EventListResponse {
        val composite = decoder.beginStructure(descriptor)
        var field0: Int? = null
        var field1: String? = null
        var field2: a0_2? = null
        var field3: PageInfo? = null
        // All slots start null, so an absent element and an explicit null look alike here; only
        // the mask tells them apart.
        var field4: BaseRecord? = null
        // bit i is set once element i has been decoded
        var seenFields = 0
        while (true) { when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> break
            // The existing slot value is passed back in, so a repeated "code" key is decoded with
            // the earlier value available.
            0 -> { field0 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), field0); seenFields = seenFields or 0b1 }
            1 -> { field1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1); seenFields = seenFields or 0b10 }
            2 -> { field2 = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, field2); seenFields = seenFields or 0b100 }
            3 -> { field3 = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, field3); seenFields = seenFields or 0b1000 }
            // The cast is needed because the serializer entry is typed KSerializer<*>. A data
            // value of a different type would fail at this cast.
            4 -> { field4 = composite.decodeSerializableElement(descriptor, 4, EventListResponse.`$childSerializers`[4].value, field4) as BaseRecord?; seenFields = seenFields or 0b10000 }
            else -> throw UnknownFieldException(index)
        } }
        composite.endStructure(descriptor)
        // Input containing code, message and data sets bits 0, 1 and 4, giving mask 1 + 2 + 16 =
        // 19.
        return EventListResponse(seenFields, field0,field1,field2,field3,field4,null)
    }

    override fun serialize(encoder: Encoder, value: EventListResponse): Unit = encoder.encodeStructure(descriptor) {
        // The value, the composite encoder and this descriptor are passed to the model's write
        // method.
        EventListResponse.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
    }
}
