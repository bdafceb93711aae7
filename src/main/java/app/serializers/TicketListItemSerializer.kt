/*
 * Converts TicketListItem to and from a nine-element structure: id, name, img, categories,
 * used_at, start_at, end_at, is_used and is_expired. id is the only element with a non-nullable
 * serializer and is read as a primitive Int. The other eight go through nullable String or Boolean
 * serializers. deserialize records a mask bit for each element it sees and builds the model from
 * the mask plus the values. serialize wraps write$Self in a begin/end structure pair.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.TicketListItem

@OptIn(InternalSerializationApi::class)
object TicketListItemSerializer : GeneratedSerializer<TicketListItem> {
    /**
     * All nine elements are non-optional. Their addElement order fixes indices 0 to 8 and mask
     * bits 0x1 to 0x100.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.TicketListItem", this, 9).apply {
            addElement("id", isOptional = false)
            addElement("name", isOptional = false)
            addElement("img", isOptional = false)
            addElement("categories", isOptional = false)
            addElement("used_at", isOptional = false)
            addElement("start_at", isOptional = false)
            addElement("end_at", isOptional = false)
            addElement("is_used", isOptional = false)
            addElement("is_expired", isOptional = false)
        }

    /**
     * Only index 0 (id) has no nullable wrapper. The remaining entries accept an explicit null
     * from the input.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): TicketListItem {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // 0 is only a starting value. If id is absent, bit 0x1 stays clear, which is how a missing
        // id differs from a real id of 0.
        var id = 0
        var name: String? = null
        var img: String? = null
        var categories: String? = null
        var usedAt: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var isUsed: Boolean? = null
        var isExpired: Boolean? = null
        var reading: Boolean? = true
        // For example, a ticket carrying only id, name and is_used yields 0x1 or 0x2 or 0x80 =
        // 0x83 (131). A complete ticket yields 0x1FF (511).
        var seenFields = 0
        while (reading!!) {
            // Returns -1 when the structure is exhausted. Any index past 8 throws
            // UnknownFieldException.
            val index: Int = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // decodeIntElement takes no previous value, so a repeated id key simply
                    // overwrites the earlier number.
                    id = composite.decodeIntElement(desc, 0)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    name = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), name)
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    img = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), img)
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    categories = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), categories)
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    // used_at, start_at and end_at are each kept as nullable strings exactly as
                    // decoded. This serializer does no date parsing.
                    usedAt = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), usedAt)
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    startAt = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), startAt)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    endAt = composite.decodeNullableSerializableElement(desc, 6, String.serializer(), endAt)
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    // isUsed and isExpired can each end up true, false or null. Null arises from
                    // an explicit null, with the bit set, or from absence, with the bit clear.
                    isUsed = composite.decodeNullableSerializableElement(desc, 7, Boolean.serializer(), isUsed)
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    isExpired = composite.decodeNullableSerializableElement(desc, 8, Boolean.serializer(), isExpired)
                    // The highest bit, 0x100, belongs to the ninth element, is_expired.
                    seenFields = seenFields or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // The mask precedes the nine values in the constructor call, so presence and value travel
        // together into the model.
        return TicketListItem(seenFields, id, name, img, categories, usedAt, startAt, endAt, isUsed, isExpired, null)
    }

    override fun serialize(encoder: Encoder, value: TicketListItem) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // write$Self receives the same composite encoder and descriptor used to open the structure
        // and does the per-element writing.
        TicketListItem.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }

}
