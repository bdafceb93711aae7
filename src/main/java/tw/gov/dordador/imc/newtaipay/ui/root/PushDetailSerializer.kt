/*
 * Converts RootRoute.PushDetail to and from a kotlinx.serialization structure with one required
 * Int element, id. Decoding reads id, sets bit 1 of a mask when it is seen, and builds the route
 * through its mask-taking constructor. Encoding delegates to the route's write$Self method.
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
object PushDetailSerializer : GeneratedSerializer<RootRoute.PushDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.PushDetail", this, 1
    ).apply {
        // Required, so the descriptor does not report id as optional to formats that inspect it.
        addElement("id", false)
    }

    /**
     * The single Int serializer describes element 0, which is id.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): RootRoute.PushDetail {
        // bit mask of the elements read, checked by the deserialization constructor
        var seen = 0
        // Holds 0 until id is read. An input without id therefore reaches the constructor with id
        // 0 and seen 0.
        var id = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Repeated ids overwrite each other, and the last one read is used.
                        id = decodeIntElement(descriptor, index)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return RootRoute.PushDetail(seen, id, null)
    }

    /**
     * Same descriptor as deserialize, so index 0 refers to id in both directions.
     */
    override fun serialize(encoder: Encoder, value: RootRoute.PushDetail) =
        encoder.encodeStructure(descriptor) {
            RootRoute.PushDetail.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        }
}
