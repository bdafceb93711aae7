/*
 * Reads and writes WalletRecordItem as seven elements: a required int id followed by six nullable
 * elements, the second of which holds a WalletRecordType. The serializer for the type element
 * comes from the model's `$childSerializers` at index 1 and is fetched once per deserialize call
 * into childs. Decoding fills locals per index, sets bits 1 to 64 in bitMask0, then closes the
 * structure and builds the model from the mask and the values; writing delegates to
 * write$Self$composeApp_PRODRelease. All seven elements are marked not optional, so each key is
 * expected even where its value may be null.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.WalletRecordItem
import tw.gov.dordador.imc.newtaipay.model.WalletRecordType

object WalletRecordItemSerializer : GeneratedSerializer<WalletRecordItem> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.WalletRecordItem", this,
          7).apply {
            addElement("id", false)
            addElement("type", false)
            addElement("type_name", false)
            addElement("description", false)
            addElement("twd", false)
            addElement("amount", false)
            addElement("created_at", false)
          }

  override fun childSerializers(): Array<KSerializer<*>> {
    val childs = WalletRecordItem.`$childSerializers`
    // The cast to KSerializer<Any> is needed because nullable is only defined for serializers of
    // non-null types; it turns the type serializer into one that accepts null.
    return arrayOf(IntSerializer, (childs[1].value as KSerializer<Any>).nullable, StringSerializer.nullable,
        StringSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable,
        StringSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): WalletRecordItem {
    var bitMask0 = 0
    val input = decoder.beginStructure(descriptor)
    val childs = WalletRecordItem.`$childSerializers`
    // id starts at 0 only as a placeholder; mask bit value 1 tells whether a real id was read.
    var id = 0
    var type: WalletRecordType? = null
    var typeName: String? = null
    var description: String? = null
    var twd: Int? = null
    var amount: Int? = null
    var createdAt: String? = null
    run loop@{
      while (true) {
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> return@loop
          0 -> {
            id = input.decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }

          1 -> {
            // Uses the bare childs[1] serializer rather than the nullable wrapper from
            // childSerializers, since decodeNullableSerializableElement handles the null case
            // itself.
            type = input.decodeNullableSerializableElement(descriptor, 1, childs[1].value, type) as WalletRecordType?
            bitMask0 = bitMask0 or 2
          }

          2 -> {
            typeName = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, typeName)
            bitMask0 = bitMask0 or 4
          }

          3 -> {
            description = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, description)
            bitMask0 = bitMask0 or 8
          }

          4 -> {
            twd = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer, twd)
            bitMask0 = bitMask0 or 16
          }

          5 -> {
            amount = input.decodeNullableSerializableElement(descriptor, 5, IntSerializer, amount)
            bitMask0 = bitMask0 or 32
          }

          6 -> {
            createdAt = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, createdAt)
            // Bit 64 is the highest, so all seven elements present gives 1 + 2 + 4 + 8 + 16 + 32 +
            // 64 = 127.
            bitMask0 = bitMask0 or 64
          }

          else -> {
            throw UnknownFieldException(index)
          }
        }
      }
    }
    input.endStructure(descriptor)
    return WalletRecordItem(bitMask0, id, type, typeName, description, twd, amount, createdAt, null)
  }

  override fun serialize(encoder: Encoder, `value`: WalletRecordItem): Unit {
    val output = encoder.beginStructure(descriptor)
    WalletRecordItem.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
