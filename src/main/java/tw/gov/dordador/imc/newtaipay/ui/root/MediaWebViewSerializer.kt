/*
 * Converts RootRoute.MediaWebView to and from a kotlinx.serialization structure of two required
 * strings, title and url. Decoding reads each string element as it is reported and sets its bit in
 * a mask. Values and mask then go to the route's mask-taking constructor. Encoding opens a
 * structure and lets the route's write$Self method fill it.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object MediaWebViewSerializer : GeneratedSerializer<RootRoute.MediaWebView> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.MediaWebView", this, 2
    ).apply {
        // Both elements are declared required and non-nullable, matching the two plain
        // String.serializer() entries in childSerializers.
        addElement("title", false)
        addElement("url", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RootRoute.MediaWebView {
        // bit mask of the elements read, checked by the deserialization constructor
        var seen = 0
        // These locals are nullable even though the elements are not, so that a missing element
        // can still be represented. Example: input holding only url leaves title null and seen 2.
        var title: String? = null
        var url: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // decodeStringElement returns a non-null String, so an element that is
                        // present is never stored as null.
                        title = decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        url = decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return RootRoute.MediaWebView(seen, title, url, null)
    }

    /**
     * Reuses this descriptor so the element indices written by write$Self match those read in
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: RootRoute.MediaWebView) =
        encoder.encodeStructure(descriptor) {
            RootRoute.MediaWebView.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        }
}
