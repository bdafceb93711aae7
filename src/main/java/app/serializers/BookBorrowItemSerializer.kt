/*
 * Converts BookBorrowItem values to and from any kotlinx.serialization format by describing twenty
 * named elements, reading them back by index, and passing writing back to the model class. The
 * descriptor fixes the element order. childSerializers and the index cases in deserialize must
 * follow that same order, so element 18 (status) gets its serializer from the same entry of
 * BookBorrowItem.`$childSerializers` in both places. Deserialize fills one local slot per element
 * and records the arrivals in a bit mask. It then hands the mask and all twenty values to the
 * BookBorrowItem constructor.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object BookBorrowItemSerializer : GeneratedSerializer<BookBorrowItem> {
    /**
     * The count 20 must equal the number of addElement calls below. Each call's position becomes
     * the element index used in deserialize, so "id" is 0 and "status_text" is 19.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.BookBorrowItem",
        this,
        20
    ).apply {
        // Passing false marks this element, and every other one here, as not optional in the
        // descriptor.
        addElement("id", false)
        addElement("material_type", false)
        addElement("type", false)
        addElement("type_code", false)
        addElement("type_text", false)
        addElement("book_name", false)
        addElement("volume_number", false)
        addElement("authors", false)
        addElement("item_number", false)
        addElement("call_number", false)
        addElement("bib_id", false)
        addElement("book_img_url", false)
        addElement("start_date", false)
        addElement("due_date", false)
        addElement("renew_count", false)
        addElement("overdue_days", false)
        addElement("area_name", false)
        addElement("hidden_renew", false)
        addElement("status", false)
        addElement("status_text", false)
    }

    /**
     * Entry i is the serializer for element i: Strings for indexes 0 to 13, Int for renew_count
     * and overdue_days, String for area_name, Boolean for hidden_renew, the status serializer at
     * 18, then a String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        Boolean.serializer(),
        BookBorrowItem.`$childSerializers`[18].value,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): BookBorrowItem {
        // The composite decoder opened here must be closed with endStructure after the loop.
        val composite = decoder.beginStructure(descriptor)
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: String? = null
        var field7: String? = null
        var field8: String? = null
        var field9: String? = null
        var field10: String? = null
        var field11: String? = null
        var field12: String? = null
        var field13: String? = null
        // Primitive slots start at 0 and false. If renew_count, overdue_days or hidden_renew never
        // arrives, these defaults reach the constructor with their bits left clear.
        var field14: Int = 0
        var field15: Int = 0
        var field16: String? = null
        var field17: Boolean = false
        var field18: LibraryBorrowStatus? = null
        var field19: String? = null
        // bit i is set once element i has been decoded
        var seenFields = 0
        // Elements are taken in whatever order the input supplies them, and -1 ends the loop. A
        // repeated key is decoded again: the later value replaces the earlier one and its bit
        // simply stays set. An index outside 0 to 19 throws UnknownFieldException.
        while (true) { when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> break
            0 -> { field0 = composite.decodeStringElement(descriptor, 0); seenFields = seenFields or 0b1 }
            1 -> { field1 = composite.decodeStringElement(descriptor, 1); seenFields = seenFields or 0b10 }
            2 -> { field2 = composite.decodeStringElement(descriptor, 2); seenFields = seenFields or 0b100 }
            3 -> { field3 = composite.decodeStringElement(descriptor, 3); seenFields = seenFields or 0b1000 }
            4 -> { field4 = composite.decodeStringElement(descriptor, 4); seenFields = seenFields or 0b10000 }
            5 -> { field5 = composite.decodeStringElement(descriptor, 5); seenFields = seenFields or 0b100000 }
            6 -> { field6 = composite.decodeStringElement(descriptor, 6); seenFields = seenFields or 0b1000000 }
            7 -> { field7 = composite.decodeStringElement(descriptor, 7); seenFields = seenFields or 0b10000000 }
            8 -> { field8 = composite.decodeStringElement(descriptor, 8); seenFields = seenFields or 0b100000000 }
            9 -> { field9 = composite.decodeStringElement(descriptor, 9); seenFields = seenFields or 0b1000000000 }
            10 -> { field10 = composite.decodeStringElement(descriptor, 10); seenFields = seenFields or 0b10000000000 }
            11 -> { field11 = composite.decodeStringElement(descriptor, 11); seenFields = seenFields or 0b100000000000 }
            12 -> { field12 = composite.decodeStringElement(descriptor, 12); seenFields = seenFields or 0b1000000000000 }
            13 -> { field13 = composite.decodeStringElement(descriptor, 13); seenFields = seenFields or 0b10000000000000 }
            // Bit 14 is 1 shl 14 = 16384, so input holding only id and renew_count leaves the mask
            // at 1 + 16384 = 16385.
            14 -> { field14 = composite.decodeIntElement(descriptor, 14); seenFields = seenFields or 0b100000000000000 }
            15 -> { field15 = composite.decodeIntElement(descriptor, 15); seenFields = seenFields or 0b1000000000000000 }
            16 -> { field16 = composite.decodeStringElement(descriptor, 16); seenFields = seenFields or 0b10000000000000000 }
            17 -> { field17 = composite.decodeBooleanElement(descriptor, 17); seenFields = seenFields or 0b100000000000000000 }
            // The status serializer is typed KSerializer<*>, so the result is cast. The current
            // field18 is passed as the previous value for a repeated key.
            18 -> { field18 = composite.decodeSerializableElement(descriptor, 18, BookBorrowItem.`$childSerializers`[18].value, field18) as LibraryBorrowStatus?; seenFields = seenFields or 0b1000000000000000000 }
            19 -> { field19 = composite.decodeStringElement(descriptor, 19); seenFields = seenFields or 0b10000000000000000000 }
            else -> throw UnknownFieldException(index)
        } }
        // This runs only after decodeElementIndex has returned -1, balancing the beginStructure
        // call above.
        composite.endStructure(descriptor)
        // The mask comes first and the values follow in element order. Missing strings arrive as
        // null, so it is the mask, not the values, that shows which elements were present.
        return BookBorrowItem(seenFields, field0,field1,field2,field3,field4,field5,field6,field7,field8,field9,field10,field11,field12,field13,field14,field15,field16,field17,field18,field19,null)
    }

    /**
     * encodeStructure begins the structure, runs the block with the composite encoder and then
     * ends it. The model's write method emits the elements against this same descriptor.
     */
    override fun serialize(encoder: Encoder, value: BookBorrowItem): Unit = encoder.encodeStructure(descriptor) {
        BookBorrowItem.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
    }
}
