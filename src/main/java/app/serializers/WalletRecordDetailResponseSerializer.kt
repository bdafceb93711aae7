/*
 * Reads and writes WalletRecordDetailResponse for kotlinx.serialization with the elements code,
 * message, errors, meta and data. Deserialization takes indices from the decoder until it returns
 * -1, decodes each element into a local, and sets that element's bit in a mask. The mask and the
 * five values go to the constructor together. Serialization opens a structure, lets the model
 * write its fields, then closes the structure.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.WalletRecordData
import tw.gov.dordador.imc.newtaipay.model.WalletRecordDetailResponse

object WalletRecordDetailResponseSerializer : GeneratedSerializer<WalletRecordDetailResponse> {
  /**
   * The addElement order sets indices 0 to 4. Data is the only element added as not optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.WalletRecordDetailResponse",
      WalletRecordDetailResponseSerializer, 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  /**
   * Entry i serves element i. The nullable wrappers suit the four nullable decode calls, and
   * WalletRecordDataSerializer decodes data without a null check.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      JsonObjectSerializer.nullable,
      PageInfoSerializer.nullable,
      WalletRecordDataSerializer,
  )

  override fun deserialize(decoder: Decoder): WalletRecordDetailResponse {
    val input = decoder.beginStructure(descriptor)
    // one bit per element read, in element order
    var seen = 0
    var code: Int? = null
    var message: String? = null
    var errors: JsonObject? = null
    var meta: PageInfo? = null
    var data: WalletRecordData? = null
    var done = false
    while (!done) {
      // -1 ends the loop. An index above 4 throws UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when  (index) {
        -1 -> done = true
        0 -> {
          // The local is supplied as the previous value. A repeated key re-decodes, and the
          // returned value is what gets kept.
          code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
          seen = seen or 0x1
        }
        1 -> {
          message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
          seen = seen or 0x2
        }
        2 -> {
          errors = input.decodeNullableSerializableElement(descriptor, 2, JsonObjectSerializer, errors)
          seen = seen or 0x4
        }
        3 -> {
          meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
          seen = seen or 0x8
        }
        4 -> {
          // The result is cast to WalletRecordData before it is stored.
          data = input.decodeSerializableElement(descriptor, 4, WalletRecordDataSerializer, data) as WalletRecordData
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: only errors and data present gives seen = 0x4 or 0x10 = 0x14 (20), and code,
    // message and meta pass through as null.
    return WalletRecordDetailResponse(seen, code, message, errors, meta, data, null)
  }

  override fun serialize(encoder: Encoder, `value`: WalletRecordDetailResponse) {
    val output = encoder.beginStructure(descriptor)
    // This call writes into the structure opened on the line above. The following endStructure
    // closes it, so the order of the three calls matters.
    WalletRecordDetailResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
