/*
 * Converts BookmarkItem to and from a seven-element structure with the keys id, name, description,
 * is_private, item_count, created_at and updated_at. serialize opens a composite encoder and hands
 * the field writing to BookmarkItem.write$Self. deserialize reads elements in whatever order the
 * decoder yields them and records each one in a bit mask. It then passes the mask and the
 * collected values to BookmarkItem's mask-taking constructor. descriptor, childSerializers and the
 * when branches share one index scheme, so they must change together.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem

object BookmarkItemSerializer : GeneratedSerializer<BookmarkItem> {
    /**
     * The count 7 must equal the number of addElement calls. An element's index is its position in
     * this list, and false marks it as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookmarkItem", this, 7).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("description", false)
        addElement("is_private", false)
        addElement("item_count", false)
        addElement("created_at", false)
        addElement("updated_at", false)
    }

    /**
     * Entry i describes element i of descriptor, so the order String, String, String, Boolean,
     * Int, String, String follows the addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * endStructure runs only after write$Self returns, so the encoder can close the structure it
     * opened.
     */
    override fun serialize(encoder: Encoder, value: BookmarkItem) =
        encoder.beginStructure(descriptor).let {
            BookmarkItem.`write$Self`(value, it, descriptor)
            it.endStructure(descriptor)
        }

    override fun deserialize(decoder: Decoder): BookmarkItem {
        val dInput = decoder.beginStructure(descriptor)
        var cInput = true
        // Bit mask of the elements read; the serialization constructor checks it for missing fields
        var seen = 0
        var id: String? = null
        var name: String? = null
        var description: String? = null
        // Primitives cannot start as null, so false and 0 are placeholders. Only seen shows
        // whether is_private or item_count was actually read.
        var isPrivate: Boolean = false
        var itemCount: Int = 0
        var createdAt: String? = null
        var updatedAt: String? = null

        while (cInput) {
            // -1 is the library's done signal. Index n sets bit 1 shl n, so created_at at index 5
            // sets 0x20. Any index outside 0 to 6 throws UnknownFieldException.
            when (val index = dInput.decodeElementIndex(descriptor)) {
                -1 -> cInput = false
                0 -> {
                    id = dInput.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = dInput.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    description = dInput.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    isPrivate = dInput.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    itemCount = dInput.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    createdAt = dInput.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    updatedAt = dInput.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dInput.endStructure(descriptor)

        // Example: input holding only id and name leaves seen at 3, and every other local keeps
        // its starting value.
        return BookmarkItem(
            seen,
            id,
            name,
            description,
            isPrivate,
            itemCount,
            createdAt,
            updatedAt,
            null
        )
    }
}
