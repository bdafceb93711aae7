// The plugin's descriptor class, synthetic constructor and write$Self are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.EventAnswer
import tw.gov.dordador.imc.newtaipay.model.EventUploadAnswerRequest

/**
 * Maps EventUploadAnswerRequest to a structure with one required element, opens, which holds a
 * list of EventAnswer. The list serializer is not built here. It is taken from the model's
 * $childSerializers array, whose entries are lazy and resolved with .value, and childSerializers
 * and deserialize read the same slot 0. Decoding sets the single mask bit when opens appears, and
 * encoding delegates to the model's write$Self.
 */
object EventUploadAnswerRequestSerializer : GeneratedSerializer<EventUploadAnswerRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EventUploadAnswerRequest", this, 1).apply {
        addElement("opens", false)
    }
    /**
     * Slot 0 of $childSerializers corresponds to element index 0, opens.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EventUploadAnswerRequest.`$childSerializers`[0].value)
    override fun deserialize(decoder: Decoder): EventUploadAnswerRequest {
        val composite = decoder.beginStructure(descriptor)
        // The array is fetched once before the loop, so every occurrence of index 0 reads the same
        // lazy entry.
        val lazySerializers = EventUploadAnswerRequest.`$childSerializers`
        var opens: List<EventAnswer>? = null
        var bits = 0
        var reading = true
        while (reading) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // The cast narrows the result to List<EventAnswer>?. Assigning 0x01 directly
                // equals or-ing it, because there is only one element.
                0 -> { opens = composite.decodeSerializableElement(descriptor, 0, lazySerializers[0].value, opens) as List<EventAnswer>?; bits = 0x01 }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // bits is 0x01 when opens was read and 0 otherwise, in which case opens is null.
        return EventUploadAnswerRequest(bits, opens, null)
    }
    override fun serialize(encoder: Encoder, value: EventUploadAnswerRequest) {
        val composite = encoder.beginStructure(descriptor)
        EventUploadAnswerRequest.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
