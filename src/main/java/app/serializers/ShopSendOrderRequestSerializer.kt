/*
 * Converts a ShopSendOrderRequest to and from a seven-element structure: product_id, quantity,
 * invoice_type, carrier_number, point_amount, uuid and verify_pass. invoice_type, carrier_number
 * and point_amount are optional. The serializer for invoice_type comes from the model's lazy
 * `$childSerializers` array at index 2. deserialize reads the elements in any order and records
 * each one in a bitmask. The constructor then receives all seven values plus that mask.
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
import tw.gov.dordador.imc.newtaipay.model.InvoiceCardType
import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest

/** Auto-generated kotlinx.serialization serializer for [ShopSendOrderRequest]. */
@OptIn(InternalSerializationApi::class)
public object ShopSendOrderRequestSerializer : GeneratedSerializer<ShopSendOrderRequest> {
  /**
   * The true flags make indices 2, 3 and 4 optional, and the remaining four are required. The when
   * branches and childSerializers follow this same order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest", generatedSerializer =
          ShopSendOrderRequestSerializer, elementsCount = 7).apply {
    addElement("product_id", false)
    addElement("quantity", false)
    addElement("invoice_type", true)
    addElement("carrier_number", true)
    addElement("point_amount", true)
    addElement("uuid", false)
    addElement("verify_pass", false)
  }

  /**
   * invoice_type takes the lazily created serializer at index 2 without a nullable wrapper.
   * carrier_number and point_amount are nullable, and the other four use plain Int or String
   * serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = ShopSendOrderRequest.`$childSerializers`
    return arrayOf(
    Int.serializer(),
    Int.serializer(),
    lazySerializers[2].value,
    String.serializer().nullable,
    Int.serializer().nullable,
    String.serializer(),
    String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): ShopSendOrderRequest {
    val input = decoder.beginStructure(descriptor)
    // Only index 2 of this array is used while decoding.
    val lazySerializers = ShopSendOrderRequest.`$childSerializers`
    // bit n is set once element n has been read
    var seen = 0
    var f0 = 0
    var f1 = 0
    var f2: InvoiceCardType? = null
    var f3: String? = null
    var f4: Int? = null
    var f5: String? = null
    var f6: String? = null
    // The loop ends on -1. Indices past 6 throw UnknownFieldException, and a repeated key keeps
    // its last value.
    loop@ while (true) {
      when(val _i = input.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          f0 = input.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          f1 = input.decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          // Although invoice_type is optional, this read uses the non-nullable path and casts to
          // InvoiceCardType.
          f2 = input.decodeSerializableElement(descriptor, 2, lazySerializers[2].value, f2) as InvoiceCardType
          seen = seen or 4
        }
        3 -> {
          f3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), f3) as String?
          seen = seen or 8
        }
        4 -> {
          f4 = input.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), f4) as Int?
          seen = seen or 0x10
        }
        5 -> {
          f5 = input.decodeStringElement(descriptor, 5)
          seen = seen or 0x20
        }
        6 -> {
          f6 = input.decodeStringElement(descriptor, 6)
          seen = seen or 0x40
        }
        else -> throw UnknownFieldException(_i)
      }
    }
    input.endStructure(descriptor)
    // If all seven elements arrive, seen is 0x7F = 127. If the three optional ones are left out,
    // seen is 1|2|0x20|0x40 = 99, with f2, f3 and f4 still null.
    return ShopSendOrderRequest(seen, f0, f1, f2, f3, f4, f5, f6, null)
  }

  override fun serialize(encoder: Encoder, `value`: ShopSendOrderRequest) {
    val output = encoder.beginStructure(descriptor)
    // The model's write method runs between beginStructure and endStructure on the same
    // descriptor.
    ShopSendOrderRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
