/*
 * Turns TermsData to and from a three-element structure made of an Int id and two Strings, content
 * and version. The descriptor, childSerializers and the index cases in deserialize share one
 * order: id, content, version. Decoding reads elements in input order, sets a bit for each, and
 * builds TermsData from the mask and the three slots. Encoding delegates to the model's write
 * method.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.TermsData

@OptIn(InternalSerializationApi::class)
object TermsDataSerializer : GeneratedSerializer<TermsData> {
    /**
     * All three elements are passed false, meaning none is optional in the descriptor. The count 3
     * must match the addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.TermsData",
        this,
        3
    ).apply {
        addElement("id", false)
        addElement("content", false)
        addElement("version", false)
    }

    /**
     * The order here is Int, String, String, matching elements 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): TermsData {
        val composite = decoder.beginStructure(descriptor)
        // If id is missing it stays 0, and its clear bit is the only sign that it did not arrive.
        var field0: Int = 0
        var field1: String? = null
        var field2: String? = null
        // bit i is set once element i has been decoded
        var seenFields = 0
        while (true) { when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> break
            // Int elements use direct primitive decoding rather than a nested serializer.
            0 -> { field0 = composite.decodeIntElement(descriptor, 0); seenFields = seenFields or 0b1 }
            1 -> { field1 = composite.decodeStringElement(descriptor, 1); seenFields = seenFields or 0b10 }
            // A repeated version key overwrites the earlier string.
            2 -> { field2 = composite.decodeStringElement(descriptor, 2); seenFields = seenFields or 0b100 }
            else -> throw UnknownFieldException(index)
        } }
        composite.endStructure(descriptor)
        // With all three present the mask is 0b111 = 7. With only content it is 0b10 = 2, with id
        // passed as 0 and version as null.
        return TermsData(seenFields, field0,field1,field2,null)
    }

    override fun serialize(encoder: Encoder, value: TermsData): Unit = encoder.encodeStructure(descriptor) {
        // The model's write method receives the open composite encoder and this descriptor.
        TermsData.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
    }
}
