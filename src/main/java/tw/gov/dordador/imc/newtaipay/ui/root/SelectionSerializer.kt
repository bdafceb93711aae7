/*
 * Converts RootRoute.Selection to and from a kotlinx.serialization structure with one required
 * element, data, of type SelectionNavData. That element is always handled by
 * SelectionNavDataSerializer, both in the descriptor's child list and while decoding. Decoding
 * records in a bit mask whether data was seen, then builds the route through its mask-taking
 * constructor. Encoding delegates to the route's write$Self method.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import app.ui.SelectionNavDataSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData

@OptIn(InternalSerializationApi::class)
object SelectionSerializer : GeneratedSerializer<RootRoute.Selection> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.Selection", this, 1
    ).apply {
        // Declared required, so the descriptor reports data as an element that is not optional.
        addElement("data", false)
    }

    /**
     * SelectionNavDataSerializer describes element 0 and is also the serializer deserialize uses,
     * so the descriptor and the decode path agree on how data is shaped.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(SelectionNavDataSerializer)

    override fun deserialize(decoder: Decoder): RootRoute.Selection {
        // bit mask of the elements read, checked by the deserialization constructor
        var seen = 0
        // Remains null if the input has no data element.
        var data: SelectionNavData? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current data is passed as the previous value, so a repeated data key
                        // is decoded with the earlier result available to the serializer.
                        data = decodeSerializableElement(descriptor, index, SelectionNavDataSerializer, data)
                        // Example: an empty structure leaves seen 0 and data null, while one data
                        // element gives seen 1.
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return RootRoute.Selection(seen, data, null)
    }

    /**
     * Passes the composite encoder and this descriptor to write$Self, so data is written at index
     * 0, the index deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: RootRoute.Selection) =
        encoder.encodeStructure(descriptor) {
            RootRoute.Selection.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        }
}
