// Plugin-style serializer built on kotlinx.serialization's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus

/**
 * Serializer for BookReserveItem with 22 elements. Each element index i maps to field i in
 * deserialize, bit i of seen0 and slot i of childSerializers, so inserting or reordering an
 * element means updating all three together.
 */
object BookReserveItemSerializer : GeneratedSerializer<BookReserveItem> {
  /**
   * All 22 elements are registered as required (false), and the count argument must stay equal to
   * the number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookReserveItem", this, 22).apply {
     addElement("id", false);
     addElement("material_type", false);
     addElement("type", false);
     addElement("type_code", false);
     addElement("type_text", false);
     addElement("book_name", false);
     addElement("volume_number", false);
     addElement("authors", false);
     addElement("item_number", false);
     addElement("call_number", false);
     addElement("reserved_date", false);
     addElement("pickup_location_name", false);
     addElement("reserve_priority", false);
     addElement("can_edit_pickup_location", false);
     addElement("status", false);
     addElement("status_text", false);
     addElement("bib_id", false);
     addElement("book_img_url", false);
     addElement("start_date", false);
     addElement("due_date", false);
     addElement("reserve_amount", false);
     addElement("hold_no", false);
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // One StringSerializer reference fills the 18 string slots. Only reserve_priority (12) and
    // reserve_amount (20) use IntSerializer, can_edit_pickup_location (13) uses BooleanSerializer,
    // and status (14) takes the model's own serializer.
    val item0 = StringSerializer
    return arrayOf(
      item0,
      item0,
      item0,
      item0,
      item0,
      item0,
      item0,
      item0,
      item0,
      item0,
      item0,
      item0,
      IntSerializer,
      BooleanSerializer,
      BookReserveItem.`$childSerializers`[14].value,
      item0,
      item0,
      item0,
      item0,
      item0,
      IntSerializer,
      item0
    )
  }

  override fun deserialize(decoder: Decoder): BookReserveItem {
    // seen0 is a single Int bitmask. The 22 elements need bits 0 through 21 (highest 0x00200000),
    // which fits within the 32 bits available.
    var seen0 = 0
    val resource = this.descriptor
    val struct = decoder.beginStructure(resource)
    // Reference-typed fields start as null and stay null when their key is absent, which leaves
    // the matching bit in seen0 clear.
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
    // Primitive fields need a non-null start value, so reserve_priority defaults to 0 here. Only
    // bit 12 (0x00001000) in seen0 shows whether it was actually read.
    var field12: Int = 0

    // can_edit_pickup_location starts as false, so a decoded false and a missing key differ only
    // in bit 13 (0x00002000).
    var field13: Boolean = false

    var field14: LibraryBorrowStatus? = null
    var field15: String? = null
    var field16: String? = null
    var field17: String? = null
    var field18: String? = null
    var field19: String? = null

    // reserve_amount is inferred as Int from its 0 initializer and is filled by decodeIntElement
    // at index 20.
    var field20 = 0

    var field21: String? = null

    loop@ while (true) {
      // The decoder may return indices in any order. -1 means no elements remain, and an index
      // above 21 throws UnknownFieldException. A repeated key overwrites the field and ORs in the
      // same bit again.
      when (val index = struct.decodeElementIndex(resource)) {
        -1 -> break@loop
        0 -> {
          field0 = struct.decodeStringElement(resource, 0)
          seen0 = seen0 or 0x00000001
        }
        1 -> {
          field1 = struct.decodeStringElement(resource, 1)
          seen0 = seen0 or 0x00000002
        }
        2 -> {
          field2 = struct.decodeStringElement(resource, 2)
          seen0 = seen0 or 0x00000004
        }
        3 -> {
          field3 = struct.decodeStringElement(resource, 3)
          seen0 = seen0 or 0x00000008
        }
        4 -> {
          field4 = struct.decodeStringElement(resource, 4)
          seen0 = seen0 or 0x00000010
        }
        5 -> {
          field5 = struct.decodeStringElement(resource, 5)
          seen0 = seen0 or 0x00000020
        }
        6 -> {
          field6 = struct.decodeStringElement(resource, 6)
          seen0 = seen0 or 0x00000040
        }
        7 -> {
          field7 = struct.decodeStringElement(resource, 7)
          seen0 = seen0 or 0x00000080
        }
        8 -> {
          field8 = struct.decodeStringElement(resource, 8)
          seen0 = seen0 or 0x00000100
        }
        9 -> {
          field9 = struct.decodeStringElement(resource, 9)
          seen0 = seen0 or 0x00000200
        }
        10 -> {
          field10 = struct.decodeStringElement(resource, 10)
          seen0 = seen0 or 0x00000400
        }
        11 -> {
          field11 = struct.decodeStringElement(resource, 11)
          seen0 = seen0 or 0x00000800
        }
        12 -> {
          field12 = struct.decodeIntElement(resource, 12)
          seen0 = seen0 or 0x00001000
        }
        13 -> {
          field13 = struct.decodeBooleanElement(resource, 13)
          seen0 = seen0 or 0x00002000
        }
        14 -> {
          // status is decoded through the lazily created model serializer at slot 14, with the
          // current field14 passed as the previous value. The result is cast to
          // LibraryBorrowStatus?.
          field14 = struct.decodeSerializableElement(
            resource,
            14,
            BookReserveItem.`$childSerializers`[14].value,
            field14
          ) as LibraryBorrowStatus?
          seen0 = seen0 or 0x00004000
        }
        15 -> {
          field15 = struct.decodeStringElement(resource, 15)
          seen0 = seen0 or 0x00008000
        }
        16 -> {
          field16 = struct.decodeStringElement(resource, 16)
          seen0 = seen0 or 0x00010000
        }
        17 -> {
          field17 = struct.decodeStringElement(resource, 17)
          seen0 = seen0 or 0x00020000
        }
        18 -> {
          field18 = struct.decodeStringElement(resource, 18)
          seen0 = seen0 or 0x00040000
        }
        19 -> {
          field19 = struct.decodeStringElement(resource, 19)
          seen0 = seen0 or 0x00080000
        }
        20 -> {
          field20 = struct.decodeIntElement(resource, 20)
          seen0 = seen0 or 0x00100000
        }
        21 -> {
          field21 = struct.decodeStringElement(resource, 21)
          // Bit 21 is the last one, so with every element present seen0 ends as 0x003FFFFF.
          seen0 = seen0 or 0x00200000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure is reached only after the loop exits on -1, so an exception thrown inside the
    // loop propagates before the structure is closed.
    struct.endStructure(resource)

    // Arguments follow element order after the mask, and the trailing null fills the final
    // constructor parameter.
    return BookReserveItem(
      seen0,
      field0,
      field1,
      field2,
      field3,
      field4,
      field5,
      field6,
      field7,
      field8,
      field9,
      field10,
      field11,
      field12,
      field13,
      field14,
      field15,
      field16,
      field17,
      field18,
      field19,
      field20,
      field21,
      null,
    )
  }

  /**
   * Encoding brackets the model's write$Self$composeApp_PRODRelease call between beginStructure
   * and endStructure on the same descriptor. That method receives the composite encoder and writes
   * the elements, so their output order is set there rather than here.
   */
  override fun serialize(encoder: Encoder, value: BookReserveItem) {
      val resource = this.descriptor
      val struct = encoder.beginStructure(resource)
      BookReserveItem.`write$Self$composeApp_PRODRelease`(value, struct, resource)
      struct.endStructure(resource)
  }
}
