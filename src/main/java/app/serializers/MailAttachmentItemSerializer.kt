// Hand-written counterpart of the plugin serializer; it needs the library's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.MailAttachmentItem

/**
 * The object is the serializer for MailAttachmentItem, and the opt-in covers the internal
 * serialization API it builds on.
 */
@OptIn(InternalSerializationApi::class)
object MailAttachmentItemSerializer : GeneratedSerializer<MailAttachmentItem> {
    /**
     * Both elements are required, and their indices are 0 and 1. The count of 2 passed here must
     * equal the number of addElement calls, and each index is the branch number that deserialize
     * matches on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.MailAttachmentItem", this, 2).also {
        it.addElement("file_name", false)
        it.addElement("file_url", false)
    }

    /**
     * Element types are listed in the same index order as the descriptor, which reads them from
     * this object. Both fields are non-null strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, /* file_name */
            StringSerializer, /* file_url */
        )
    }

    override fun deserialize(decoder: Decoder): MailAttachmentItem {
        return descriptor.run {
            // Bit i is set when element i has been read. With both keys present the mask is 3; a
            // payload with only file_url gives 2.
            var _setMask = 0
            val input = decoder.beginStructure(descriptor)
            var file_name: String? = null
            var file_url: String? = null
            // Elements come in whatever order the format reports them. DECODE_DONE ends the loop,
            // and any index other than 0 or 1 throws UnknownFieldException.
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        file_name = input.decodeStringElement(descriptor, 0)
                        _setMask = _setMask or (1 shl 0)
                    }
                    1 -> {
                        file_url = input.decodeStringElement(descriptor, 1)
                        _setMask = _setMask or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // The constructor gets the mask, and each value is left null if its element never
            // appeared. endStructure runs first so the decoder closes the object.
            MailAttachmentItem(_setMask, file_name, file_url, null)
        }
    }

    override fun serialize(encoder: Encoder, value: MailAttachmentItem) {
        return descriptor.run {
            val output = encoder.beginStructure(descriptor)
            // The model writes its own properties between beginStructure and endStructure, using
            // this descriptor's indices.
            MailAttachmentItem.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
