/*
 * Converts RootRoute.MailRecordDetail to and from a kotlinx.serialization structure with one
 * required Int element, id. Decoding reads id as a primitive and records its presence in a bit
 * mask. Both are passed to the route's mask-taking constructor. Encoding delegates to the route's
 * write$Self method.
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
object MailRecordDetailSerializer : GeneratedSerializer<RootRoute.MailRecordDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.MailRecordDetail", this, 1
    ).apply {
        // The false flag marks id as required in the descriptor. The decode loop below does not
        // stop when id is missing; it only leaves bit 1 clear.
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): RootRoute.MailRecordDetail {
        // bit mask of the elements read, checked by the deserialization constructor
        var seen = 0
        // Starts at 0 because an Int cannot be null. If id never arrives, 0 is passed together
        // with seen 0, so only the mask shows that the element was absent.
        var id = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Reads the value directly as a primitive Int, with no child serializer
                        // involved.
                        id = decodeIntElement(descriptor, index)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return RootRoute.MailRecordDetail(seen, id, null)
    }

    /**
     * The descriptor passed here is the same one deserialize uses, so element index 0 means id in
     * both directions.
     */
    override fun serialize(encoder: Encoder, value: RootRoute.MailRecordDetail) =
        encoder.encodeStructure(descriptor) {
            RootRoute.MailRecordDetail.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        }
}
