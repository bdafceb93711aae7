/*
 * Converts LinkValue to and from a structure of two strings, url and text. deserialize reads the
 * elements in whatever order the decoder reports and marks each one in seenMask before building
 * the object. serialize hands the field writing to LinkValue's write$Self inside the structure.
 * The index order 0 is url, 1 is text is shared by the descriptor, childSerializers() and the
 * decode branches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.LinkValue

@OptIn(InternalSerializationApi::class)
public object LinkValueSerializer : GeneratedSerializer<LinkValue> {
    /**
     * Positions must match the descriptor: 0 is url, 1 is text.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): LinkValue {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        var url: String? = null
        var text: String? = null
        val inputComposite = decoder.beginStructure(descriptor)
        mainLoop@ while (true) {
            // Keys may come in any order. A repeated key overwrites the earlier value, and an
            // index other than 0, 1 or -1 throws UnknownFieldException.
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    url = inputComposite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    text = inputComposite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        // Worked example: input with only url gives seenMask 1, and text reaches the constructor
        // as null.
        return LinkValue(seenMask, url, text, null)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.LinkValue", this, 2).apply {
            // Both elements are marked required in the descriptor.
            addElement("url", isOptional = false)
            addElement("text", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: LinkValue) {
        val outputComposite = encoder.beginStructure(descriptor)
        // write$Self receives this descriptor so that the element indices it writes line up with
        // the ones deserialize reads.
        LinkValue.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        outputComposite.endStructure(descriptor)
    }
}
