/*
 * Converts RootRoute.DeepLinkEvent to and from a kotlinx.serialization structure of two optional,
 * nullable strings, tab and detail_id. Decoding takes elements in whatever order the decoder
 * returns them and sets one bit in a mask for each element read. It then passes the values and the
 * mask to the class's mask-taking constructor. Encoding opens a structure and leaves the field
 * writing to the route's write$Self method.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DeepLinkEventSerializer : GeneratedSerializer<RootRoute.DeepLinkEvent> {
    /**
     * Element indices come from the order of the addElement calls: tab is 0 and detail_id is 1.
     * decodeElementIndex returns these indices and the encoder writes against them, so reordering
     * the calls would swap the two fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.DeepLinkEvent", this, 2
    ).apply {
        addElement("tab", true)
        addElement("detail_id", true)
    }

    /**
     * Entry i describes element i of the descriptor, so this array must follow the same order as
     * the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): RootRoute.DeepLinkEvent {
        // bit mask of the elements read, checked by the deserialization constructor
        var seen = 0
        var tab: String? = null
        var detailId: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Elements arrive in input order, not index order. A repeated key is decoded again
                // and the later value wins, while its bit simply stays set.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        tab = decodeNullableSerializableElement(descriptor, index, String.serializer(), tab)
                        // Example: input holding only detail_id leaves seen at 2 and tab null.
                        // Input holding both keys gives seen 3.
                        seen = seen or 1
                    }
                    1 -> {
                        detailId = decodeNullableSerializableElement(descriptor, index, String.serializer(), detailId)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return RootRoute.DeepLinkEvent(seen, tab, detailId, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.DeepLinkEvent) =
        encoder.encodeStructure(descriptor) {
            RootRoute.DeepLinkEvent.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        }
}
