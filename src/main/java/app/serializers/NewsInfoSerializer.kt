/*
 * Converts NewsInfo values to and from any kotlinx.serialization format through a fixed
 * eight-element layout. The descriptor fixes each element's name and index, childSerializers gives
 * the serializer for each index in that same order, and deserialize reads elements by index while
 * recording which ones arrived in a bitmask. Decoding passes that mask and the values to a
 * NewsInfo constructor. Encoding hands the element writes to NewsInfo.writeSelf between
 * beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.NewsInfo

@OptIn(InternalSerializationApi::class)
object NewsInfoSerializer: GeneratedSerializer<NewsInfo> {
    /**
     * Each element's index is its position below, so id is 0 and publish_end is 7. The count 8
     * must match the number of addElement calls, and false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.NewsInfo", this, 8).apply {
        addElement("id", false)
        addElement("title", false)
        addElement("url", false)
        addElement("img", false)
        addElement("text", false)
        addElement("start_at", false)
        addElement("publish_start", false)
        addElement("publish_end", false)
    }

    /**
     * Entry i must be the serializer for element i: id is a plain Int, title and url are non-null
     * Strings, and the last five are nullable Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        val stringSerializer = String.serializer()
        val nullableString = stringSerializer.nullable
        return arrayOf(
            intSerializer,
            stringSerializer,
            stringSerializer,
            nullableString,
            nullableString,
            nullableString,
            nullableString,
            nullableString,
        )
    }

    override fun deserialize(decoder: Decoder): NewsInfo {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // The mask has one bit per index, 1 shl index. Input holding only id, title and url leaves
        // it at 1 or 2 or 4 = 7.
        var flag = 0
        var id: Int = 0
        var title: String? = null
        var url: String? = null
        var img: String? = null
        var text: String? = null
        var startAt: String? = null
        var publishStart: String? = null
        var publishEnd: String? = null
        var decode = true

        while (decode) {
            // Elements arrive in input order, not descriptor order, and -1 (DECODE_DONE) ends the
            // loop.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decode = false
                }

                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    flag = flag or 1
                }

                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    flag = flag or 2
                }

                2 -> {
                    url = composite.decodeStringElement(descriptor, 2)
                    flag = flag or 4
                }

                3 -> {
                    // Passing img as the old value means a repeated key is decoded with the
                    // earlier result given to it.
                    img = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), img)
                    flag = flag or 8
                }

                4 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), text)
                    flag = flag or 16
                }

                5 -> {
                    startAt = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), startAt)
                    flag = flag or 32
                }

                6 -> {
                    publishStart = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), publishStart)
                    flag = flag or 64
                }

                7 -> {
                    publishEnd = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), publishEnd)
                    flag = flag or 128
                }

                else -> {
                    // Any index other than -1 and 0 to 7 is outside this layout.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Absent elements reach the constructor as 0 or null with their bits clear, and the last
        // argument is null.
        return NewsInfo(flag, id, title, url, img, text, startAt, publishStart, publishEnd, null)
    }

    override fun serialize(encoder: Encoder, value: NewsInfo) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        NewsInfo.writeSelf(value,composite,descriptor)
        composite.endStructure(descriptor)
    }

}
