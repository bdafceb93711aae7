/*
 * Converts BookIdsRequest to and from an encoded form with kotlinx.serialization, using one
 * required element, bib_ids, which holds a list of strings. deserialize reads elements by index
 * until the decoder reports the end, then builds the model from what it read. serialize hands
 * element writing to the model's own write method, placed between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest

@OptIn(InternalSerializationApi::class)
object BookIdsRequestSerializer : GeneratedSerializer<BookIdsRequest> {
    /**
     * Element index 0 here must match case 0 in deserialize and position 0 in childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookIdsRequest", this, 1).apply {
            addElement("bib_ids", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BookIdsRequest.`$childSerializers`[0].value
    )

    override fun deserialize(decoder: Decoder): BookIdsRequest {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // The model keeps its element serializers in `$childSerializers`. The value of entry 0 is
        // the list serializer used for bib_ids.
        val childSerializers = BookIdsRequest.`$childSerializers`
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var bibIds: List<String>? = null
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // Passes the list read so far as previousValue, which the library may use if
                    // bib_ids appears again in the input.
                    bibIds = input.decodeSerializableElement(
                        descriptor, 0, childSerializers[0].value as KSerializer<List<String>>, bibIds
                    )
                    // With a single element, assigning 1 is the same as setting bit 0. If the key
                    // is absent, seen stays 0 and bibIds stays null.
                    seen = 1
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return BookIdsRequest(seen, bibIds, null)
    }

    override fun serialize(encoder: Encoder, value: BookIdsRequest) {
        val output = encoder.beginStructure(descriptor)
        BookIdsRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
