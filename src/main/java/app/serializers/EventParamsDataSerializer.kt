// Uses the serialization plugin's internal classes directly.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.EventParamsData

/**
 * Serializes EventParamsData as two required list elements, tags and offices. Both their
 * serializers come from the model's $childSerializers array, in childSerializers and in
 * deserialize alike.
 */
object EventParamsDataSerializer : GeneratedSerializer<EventParamsData> {
    /**
     * Indexes 0 and 1 here must match the $childSerializers slots read for tags and offices below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EventParamsData", this, 2).apply {
        addElement("tags", false)
        addElement("offices", false)
    }

    /**
     * Each $childSerializers entry is read through .value. The returned array must keep descriptor
     * order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = EventParamsData.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            childSerializers[0].value, childSerializers[1].value
        )
    }

    override fun deserialize(decoder: Decoder): EventParamsData {
        val descriptor = this.descriptor
        val storage: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = EventParamsData.`$childSerializers`
        var tags: List<OrderEntry.EventParams.EventTag>? = null
        var offices: List<OrderEntry.EventParams.EventOffice>? = null
        // Bit 1 marks tags and bit 2 marks offices, so an input with both gives 3 and one with
        // only offices gives 2.
        var seen0 = 0
        var fromIndex = true
        while (fromIndex) {
            val it_ordinary = storage.decodeElementIndex(descriptor)
            when (it_ordinary) {
                -1 -> fromIndex = false
                0 -> {
                    // The unchecked cast turns the untyped decode result into the list type.
                    // Because generic types are erased, only the List itself is checked here, and
                    // the element types are not.
                    tags = storage.decodeSerializableElement(descriptor, 0, childSerializers[0].value, tags) as List<OrderEntry.EventParams.EventTag>
                    seen0 = seen0 or 1
                }
                1 -> {
                    // This uses the same untyped decode and cast as tags, but with slot 1 of
                    // $childSerializers.
                    offices = storage.decodeSerializableElement(descriptor, 1, childSerializers[1].value, offices) as List<OrderEntry.EventParams.EventOffice>
                    seen0 = seen0 or 2
                }
                else -> throw UnknownFieldException(it_ordinary)
            }
        }
        // The structure is closed only after the loop has reached -1.
        storage.endStructure(descriptor)
        // A list that never appeared reaches the constructor as null with its bit clear in seen0,
        // and the last argument is null.
        return EventParamsData(seen0, tags, offices, null)
    }

    override fun serialize(encoder: Encoder, value: EventParamsData) {
        val descriptor = this.descriptor
        val storage: CompositeEncoder = encoder.beginStructure(descriptor)

        // write$Self writes both elements, and endStructure must follow it on the same encoder.
        EventParamsData.`write$Self`(value, storage, descriptor)
        storage.endStructure(descriptor)
    }
}
