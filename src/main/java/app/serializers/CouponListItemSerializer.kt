/*
 * Converts a CouponListItem of nine elements to and from kotlinx.serialization formats.
 * deserialize takes elements in the order the decoder reports them, stores each, sets the bit for
 * its index in a mask, and passes everything to the model's deserializing constructor. serialize
 * wraps the model's own element writer in a begin/end structure pair. The element order is shared
 * by the descriptor, childSerializers, the when branches and the mask bits.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.CouponListItem

// Plugin-style serializer; it uses the library's internal primitive serializers.
public object CouponListItemSerializer : GeneratedSerializer<CouponListItem> {
  /**
   * All nine elements are marked as not optional, including those whose values may be null.
   * Nullability and optionality are separate here, so a key may carry null but is still expected.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CouponListItem", this, 9).also {
    it.addElement("id", isOptional = false)
    it.addElement("name", isOptional = false)
    it.addElement("amount", isOptional = false)
    it.addElement("img", isOptional = false)
    it.addElement("start_at", isOptional = false)
    it.addElement("used_at", isOptional = false)
    it.addElement("end_at", isOptional = false)
    it.addElement("is_used", isOptional = false)
    it.addElement("is_expired", isOptional = false)
  }

  /**
   * id is a plain int and name a non-null string. Every later entry wraps its serializer in
   * nullable, matching the nullable decode calls below.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    IntSerializer,
    StringSerializer,
    IntSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    BooleanSerializer.nullable,
    BooleanSerializer.nullable,
  )

  public override fun deserialize(decoder: Decoder): CouponListItem {
    // Bit mask of the elements read, checked by the deserializing constructor.
    var seen: Int = 0
    // A non-null int needs a starting value. 0 is a placeholder, and the mask bit 0x1 tells
    // whether id was actually read.
    var id: Int = 0
    var name: String? = null
    var amount: Int? = null
    var img: String? = null
    var startAt: String? = null
    var usedAt: String? = null
    var endAt: String? = null
    var isUsed: Boolean? = null
    var isExpired: Boolean? = null
    var condition: Boolean = true
    val input = decoder.beginStructure(descriptor)
    while (condition) {
      val fieldId = input.decodeElementIndex(descriptor)
      when (fieldId) {
        0 -> {
          // decodeIntElement returns a plain int, so a null id is not accepted.
          id = input.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          name = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          // The earlier amount is passed back in when the key repeats. A null in the input stores
          // null here and still sets bit 0x4.
          amount = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, amount)
          seen = seen or 4
        }
        3 -> {
          img = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, img)
          seen = seen or 8
        }
        4 -> {
          startAt = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, startAt)
          seen = seen or 0x10
        }
        5 -> {
          usedAt = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, usedAt)
          seen = seen or 0x20
        }
        6 -> {
          endAt = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, endAt)
          seen = seen or 0x40
        }
        7 -> {
          // is_used and is_expired are nullable booleans, unlike the plain boolean fields of other
          // models, so null is a distinct third state.
          isUsed = input.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, isUsed)
          seen = seen or 0x80
        }
        8 -> {
          isExpired = input.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, isExpired)
          // Index 8 maps to 1 shl 8 = 0x100, the highest bit used here.
          seen = seen or 0x100
        }
        -1 -> condition = false
        else -> throw UnknownFieldException(fieldId)
      }
    }
    input.endStructure(descriptor)
    // A full record gives seen = 0x1FF. If used_at is absent, seen = 0x1DF, with bit 0x20 clear.
    return CouponListItem(seen, id, name, amount, img, startAt, usedAt, endAt, isUsed, isExpired, null)
  }

  public override fun serialize(encoder: Encoder, `value`: CouponListItem): Unit {
    val output2 = encoder.beginStructure(descriptor)
    // The model writes its elements between the begin and end calls. Moving it outside that pair
    // would write outside the structure.
    CouponListItem.`write$Self$composeApp_PRODRelease`(value, output2, descriptor)
    output2.endStructure(descriptor)
  }
}
