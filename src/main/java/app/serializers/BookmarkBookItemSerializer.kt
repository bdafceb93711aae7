// Uses the serialization plugin's internal classes directly.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem

/**
 * Converts BookmarkBookItem to and from a structure of seven string elements. deserialize gathers
 * the values by index into locals and builds the object from them plus a presence bitmask, while
 * serialize delegates element output to write$Self.
 */
object BookmarkBookItemSerializer : GeneratedSerializer<BookmarkBookItem> {
    /**
     * All seven elements are flagged required. Their order defines the indexes 0 to 6, which the
     * when branches and childSerializers must follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem", this, 7).apply {
        addElement("id", false)
        addElement("title", false)
        addElement("author", false)
        addElement("publisher", false)
        addElement("cover_url", false)
        addElement("type", false)
        addElement("type_code", false)
    }

    /**
     * Seven plain, non-nullable string serializers, one for each descriptor element in the same
     * order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): BookmarkBookItem {
        val descriptor = this.descriptor
        val storage: CompositeDecoder = decoder.beginStructure(descriptor)
        // The locals start as null only as placeholders. An element missing from the input stays
        // null and its bit in seen0 stays clear.
        var id: String? = null
        var title: String? = null
        var author: String? = null
        var publisher: String? = null
        var cover_url: String? = null
        var type: String? = null
        var type_code: String? = null
        // One bit per element, from 1 for id up to 64 for type_code. A complete item gives 127,
        // and one lacking only cover_url gives 127 - 16 = 111.
        var seen0 = 0
        var fromIndex = true
        while (fromIndex) {
            // Reading continues until -1. Any index other than 0..6 throws UnknownFieldException.
            val it_ordinary = storage.decodeElementIndex(descriptor)
            when (it_ordinary) {
                -1 -> fromIndex = false
                0 -> {
                    // Elements are decoded directly as strings, with no nested serializer and no
                    // previous value. A repeated key simply overwrites the earlier value.
                    id = storage.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    title = storage.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    author = storage.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    publisher = storage.decodeStringElement(descriptor, 3)
                    seen0 = seen0 or 8
                }
                4 -> {
                    cover_url = storage.decodeStringElement(descriptor, 4)
                    seen0 = seen0 or 16
                }
                5 -> {
                    type = storage.decodeStringElement(descriptor, 5)
                    seen0 = seen0 or 32
                }
                6 -> {
                    type_code = storage.decodeStringElement(descriptor, 6)
                    seen0 = seen0 or 64
                }
                else -> throw UnknownFieldException(it_ordinary)
            }
        }
        // Closing the structure has to happen after the loop has finished and before construction.
        storage.endStructure(descriptor)
        // The constructor gets seen0 together with the possibly-null locals, and its last argument
        // is null.
        return BookmarkBookItem(seen0, id, title, author, publisher, cover_url, type, type_code, null)
    }

    override fun serialize(encoder: Encoder, value: BookmarkBookItem) {
        val descriptor = this.descriptor
        val storage: CompositeEncoder = encoder.beginStructure(descriptor)

        // write$Self decides which elements are written and how. This method only opens and closes
        // the structure around that call.
        BookmarkBookItem.`write$Self`(value, storage, descriptor)
        storage.endStructure(descriptor)
    }
}
