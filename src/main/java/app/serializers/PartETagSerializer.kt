/*
 * Converts PartETag to and from a structured format with kotlinx.serialization. The descriptor
 * names two required elements, "PartNumber" and "ETag", and deserialize reads them in any order,
 * recording each in a bit mask. serialize hands the writing to the model's write$Self function.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PartETag

object PartETagSerializer : GeneratedSerializer<PartETag> {
    override val descriptor: SerialDescriptor = run {
        // Both elements are marked not optional, and keys are matched against these names as
        // written, capital letters included.
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PartETag", this, 2).apply {
            addElement("PartNumber", false)
            addElement("ETag", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
    )

    override fun deserialize(
        decoder: Decoder,
    ): PartETag {
        val composite = decoder.beginStructure(descriptor)
        var readMore = true
        // bit n of seen marks element n as read
        var seen = 0
        // partNumber starts at 0 and eTag at null; each keeps that value when its element is
        // absent, and seen then lacks the matching bit.
        var partNumber = 0
        var eTag: String? = null
        while (readMore) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                0 -> {
                    partNumber = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    eTag = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: with both keys present, seen is 1 or 2 = 3; with only "ETag" present, it is 2.
        return PartETag(seen, partNumber, eTag, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: PartETag,
    ) {
        val composite = encoder.beginStructure(descriptor)
        PartETag.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
