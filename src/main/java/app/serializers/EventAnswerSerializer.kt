// The plugin's descriptor class, synthetic constructor and write$Self are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.EventAnswer

/**
 * Serializes EventAnswer as three required elements: an int id, a nullable int option_id and a
 * nullable string answer. The descriptor, childSerializers and the when branches share indices 0
 * to 2. deserialize builds a three-bit presence mask while reading and passes it with the values
 * to the model's mask-taking constructor. serialize delegates element output to the model's
 * write$Self inside one structure.
 */
object EventAnswerSerializer : GeneratedSerializer<EventAnswer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EventAnswer", this, 3).apply {
        addElement("id", false)
        addElement("option_id", false)
        addElement("answer", false)
    }
    /**
     * Slot 0 is non-null IntSerializer, which matches decodeIntElement for id. Slots 1 and 2 are
     * nullable, which matches decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer.nullable, StringSerializer.nullable)
    override fun deserialize(decoder: Decoder): EventAnswer {
        val composite = decoder.beginStructure(descriptor)
        // id needs a starting value because it is a non-null Int. The 0 is only a placeholder, and
        // bit 0x01 stays clear unless id is actually read.
        var id: Int = 0
        var optionId: Int? = null
        var answer: String? = null
        // For instance, id and answer present with no option_id gives 0x01 or 0x04 = 0x05.
        // optionId then stays null.
        var bits = 0
        var reading = true
        while (reading) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> { id = composite.decodeIntElement(descriptor, 0); bits = bits or 0x01 }
                1 -> { optionId = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer, optionId); bits = bits or 0x02 }
                2 -> { answer = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, answer); bits = bits or 0x04 }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The trailing null fills the constructor's final synthetic parameter.
        return EventAnswer(bits, id, optionId, answer, null)
    }
    override fun serialize(encoder: Encoder, value: EventAnswer) {
        val composite = encoder.beginStructure(descriptor)
        EventAnswer.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
