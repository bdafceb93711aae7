/*
 * Converts a ShopDetail of thirteen elements to and from kotlinx.serialization formats.
 * deserialize accepts elements in any order the decoder reports them and records each in a bit
 * mask up to 0x1000. It builds the model through its deserializing constructor, taking the
 * payment_method serializer from the model's lazy array. serialize lets the model write its own
 * elements between begin and end structure calls. The descriptor, childSerializers, the when
 * branches and the mask bits all share one index order.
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
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.model.ShopDetail

// Plugin-style serializer; it uses the library's internal primitive serializers.
public object ShopDetailSerializer : GeneratedSerializer<ShopDetail> {
  /**
   * The count of 13 must match the addElement calls. quantity, at index 12, is the only element
   * marked optional.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ShopDetail", this, 13).also {
    it.addElement("id", isOptional = false)
    it.addElement("name", isOptional = false)
    it.addElement("image", isOptional = false)
    it.addElement("price", isOptional = false)
    it.addElement("start_at", isOptional = false)
    it.addElement("in_stock", isOptional = false)
    it.addElement("limit_quantity_per_purchase", isOptional = false)
    it.addElement("redeem_shop", isOptional = false)
    it.addElement("redeem_address", isOptional = false)
    it.addElement("specification", isOptional = false)
    it.addElement("note", isOptional = false)
    it.addElement("payment_method", isOptional = false)
    it.addElement("quantity", isOptional = true)
  }

  /**
   * id, price and in_stock use plain serializers and name a non-null string. Index 11 is resolved
   * from the model's lazy array. The rest are nullable wrappers matching the decode calls below.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    IntSerializer,
    StringSerializer,
    StringSerializer.nullable,
    IntSerializer,
    StringSerializer.nullable,
    BooleanSerializer,
    IntSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    ShopDetail.`$childSerializers`[11].value as KSerializer<*>,
    IntSerializer.nullable,
  )

  public override fun deserialize(decoder: Decoder): ShopDetail {
    // Bit mask of the elements read, checked by the deserializing constructor.
    var seen: Int = 0
    // id and price are non-null ints, so they need placeholder zeros. Mask bits 0x1 and 0x8 tell
    // whether real values arrived.
    var id: Int = 0
    var name: String? = null
    var image: String? = null
    var price: Int = 0
    var startAt: String? = null
    // false is only a placeholder for in_stock until bit 0x20 shows that it was read.
    var inStock: Boolean = false
    var limitQuantityPerPurchase: Int? = null
    var redeemShop: String? = null
    var redeemAddress: String? = null
    var specification: String? = null
    var note: String? = null
    var paymentMethod: PaymentMethod? = null
    var quantity: Int? = null
    var condition: Boolean = true
    val input = decoder.beginStructure(descriptor)
    // Fetched once before the loop. Only payment_method uses it, so the lazy serializer is built
    // only if that element is present.
    val lazyChildSerializers = ShopDetail.`$childSerializers`
    while (condition) {
      val fieldId = input.decodeElementIndex(descriptor)
      when (fieldId) {
        0 -> {
          id = input.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          name = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          image = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, image)
          seen = seen or 4
        }
        3 -> {
          // decodeIntElement returns a plain int, so a null price is not accepted.
          price = input.decodeIntElement(descriptor, 3)
          seen = seen or 8
        }
        4 -> {
          startAt = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, startAt)
          seen = seen or 0x10
        }
        5 -> {
          // decodeBooleanElement returns a plain boolean, so in_stock cannot be null even though
          // many neighbouring fields can.
          inStock = input.decodeBooleanElement(descriptor, 5)
          seen = seen or 0x20
        }
        6 -> {
          limitQuantityPerPurchase = input.decodeNullableSerializableElement(descriptor, 6, IntSerializer, limitQuantityPerPurchase)
          seen = seen or 0x40
        }
        7 -> {
          redeemShop = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, redeemShop)
          seen = seen or 0x80
        }
        8 -> {
          redeemAddress = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, redeemAddress)
          seen = seen or 0x100
        }
        9 -> {
          specification = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, specification)
          seen = seen or 0x200
        }
        10 -> {
          note = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, note)
          seen = seen or 0x400
        }
        11 -> {
          // The non-null decode is used because childSerializers does not wrap index 11 in
          // nullable. The cast to KSerializer<PaymentMethod> is unchecked.
          paymentMethod = input.decodeSerializableElement(descriptor, 11, lazyChildSerializers[11].value as KSerializer<PaymentMethod>, paymentMethod)
          seen = seen or 0x800
        }
        12 -> {
          // Index 12 maps to 1 shl 12 = 0x1000. Leaving this element out is allowed because the
          // descriptor marks it optional.
          quantity = input.decodeNullableSerializableElement(descriptor, 12, IntSerializer, quantity)
          seen = seen or 0x1000
        }
        -1 -> condition = false
        else -> throw UnknownFieldException(fieldId)
      }
    }
    input.endStructure(descriptor)
    // A full record gives seen = 0x1FFF. One without quantity gives 0x0FFF, which still has every
    // required bit set. Arguments follow descriptor order, then the mask, then a trailing null for
    // the last parameter.
    return ShopDetail(seen, id, name, image, price, startAt, inStock, limitQuantityPerPurchase, redeemShop, redeemAddress, specification, note, paymentMethod, quantity, null)
  }

  public override fun serialize(encoder: Encoder, `value`: ShopDetail): Unit {
    val output2 = encoder.beginStructure(descriptor)
    // The model writes all thirteen elements itself. It must run after beginStructure and before
    // endStructure.
    ShopDetail.`write$Self$composeApp_PRODRelease`(value, output2, descriptor)
    output2.endStructure(descriptor)
  }
}
