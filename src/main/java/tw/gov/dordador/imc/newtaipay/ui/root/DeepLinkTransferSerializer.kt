/*
 * Converts RootRoute.DeepLinkTransfer to and from a kotlinx.serialization structure with one
 * optional, nullable string element, keyed u and held locally as url. Decoding records in a
 * one-bit mask whether u was present, then builds the route through its mask-taking constructor.
 * Encoding delegates to the route's write$Self method.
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
object DeepLinkTransferSerializer : GeneratedSerializer<RootRoute.DeepLinkTransfer> {
    /**
     * The encoded key is the single letter u, not url. Changing this name changes which key the
     * input must carry.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.DeepLinkTransfer", this, 1
    ).apply {
        addElement("u", true)
    }

    /**
     * Has a single entry because the descriptor declares exactly one element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): RootRoute.DeepLinkTransfer {
        // bit mask of the elements read, checked by the deserialization constructor
        var seen = 0
        var url: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Only index 0 is valid here; the loop ends when the decoder reports DECODE_DONE.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        url = decodeNullableSerializableElement(descriptor, index, String.serializer(), url)
                        // An explicit null for u and a missing u both leave url null, but the
                        // first sets the mask to 1 and the second leaves it at 0.
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return RootRoute.DeepLinkTransfer(seen, url, null)
    }

    /**
     * Writing is left to write$Self, using the composite encoder and the descriptor that
     * deserialize reads with.
     */
    override fun serialize(encoder: Encoder, value: RootRoute.DeepLinkTransfer) =
        encoder.encodeStructure(descriptor) {
            RootRoute.DeepLinkTransfer.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        }
}
