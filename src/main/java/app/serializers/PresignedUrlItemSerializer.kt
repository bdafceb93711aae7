/*
 * Reads and writes PresignedUrlItem as a structure with a required integer part_number at index 0
 * and a required string url at index 1. childSerializers lists Int then String in the same order.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PresignedUrlItem

@OptIn(InternalSerializationApi::class)
object PresignedUrlItemSerializer : GeneratedSerializer<PresignedUrlItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.PresignedUrlItem", this, 2
    ).apply {
        addElement("part_number", isOptional = false)
        addElement("url", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): PresignedUrlItem {
        val s = decoder.beginStructure(descriptor)
        // Bit 0x1 marks part_number and 0x2 marks url. A complete item gives 0x3, and one missing
        // url gives 0x1.
        var seen = 0
        // This stays 0 if part_number never appears. Only the bitmask distinguishes that case from
        // an explicit 0.
        var partNumber = 0
        var url = null as String?
        loop@ while (true) {
            // Any index other than 0 or 1 throws UnknownFieldException, so adding an element also
            // needs a new branch here.
            when (val i = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> { partNumber = s.decodeIntElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { url = s.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                else -> throw UnknownFieldException(i)
            }
        }
        s.endStructure(descriptor)
        return PresignedUrlItem(seen, partNumber, url, null)
    }

    override fun serialize(encoder: Encoder, value: PresignedUrlItem) {
        val out = encoder.beginStructure(descriptor)
        // Encoding is delegated to the model's write method inside beginStructure and
        // endStructure.
        PresignedUrlItem.`write$Self$composeApp_PRODRelease`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
