/*
 * Converts RootRoute.DeepLinkShopping to and from a kotlinx.serialization structure of two
 * optional, nullable strings, detail_id and checkout. Decoding loops over the elements the decoder
 * reports, keeps each value and records which ones were read in a bit mask. Values and mask then
 * go to the class's mask-taking constructor. Encoding hands the opened structure to the route's
 * write$Self method.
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
object DeepLinkShoppingSerializer : GeneratedSerializer<RootRoute.DeepLinkShopping> {
    /**
     * Index 0 is detail_id and index 1 is checkout. Both are optional, so an empty structure
     * decodes with seen 0 and both values null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.DeepLinkShopping", this, 2
    ).apply {
        addElement("detail_id", true)
        addElement("checkout", true)
    }

    /**
     * Each entry lines up with the element of the same index, so this array must follow the order
     * of the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): RootRoute.DeepLinkShopping {
        // bit mask of the elements read, checked by the deserialization constructor
        var seen = 0
        var detailId: String? = null
        var checkout: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Keys may come in any order. A key that appears twice is read twice, and the
                // second value replaces the first.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        detailId = decodeNullableSerializableElement(descriptor, index, String.serializer(), detailId)
                        seen = seen or 1
                    }
                    1 -> {
                        checkout = decodeNullableSerializableElement(descriptor, index, String.serializer(), checkout)
                        // Example: input holding only checkout gives seen 2 and detailId null.
                        // Input holding both keys gives seen 3.
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return RootRoute.DeepLinkShopping(seen, detailId, checkout, null)
    }

    /**
     * The composite encoder and this same descriptor are passed on, so write$Self emits elements
     * under the indices that deserialize reads back.
     */
    override fun serialize(encoder: Encoder, value: RootRoute.DeepLinkShopping) =
        encoder.encodeStructure(descriptor) {
            RootRoute.DeepLinkShopping.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        }
}
