/*
 * Handles UrlData, whose single required element url is a string that may arrive under any of
 * several JSON keys. deserialize reads url with decodeStringElement, records it in seen and builds
 * the model. serialize writes through the model's own write method between beginStructure and
 * endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import tw.gov.dordador.imc.newtaipay.model.UrlData

@OptIn(InternalSerializationApi::class)
object UrlDataSerializer : GeneratedSerializer<UrlData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.UrlData", this, 1).apply {
            addElement("url", isOptional = false)
            // alternative JSON names accepted for "url"
            pushAnnotation(JsonNamesAnnotation(arrayOf("url", "link", "ep_link_url")))
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): UrlData {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var url: String? = null
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    url = input.decodeStringElement(descriptor, 0)
                    // There is only one element, so assignment is the same as setting bit 0. seen
                    // stays 0 if none of the listed keys was found.
                    seen = 1
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return UrlData(seen, url, null)
    }

    override fun serialize(encoder: Encoder, value: UrlData) {
        val output = encoder.beginStructure(descriptor)
        UrlData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
