/*
 * Converts WalletRecordListResponse to and from a five-element envelope: optional code, message,
 * errors and meta, and a non-optional data element of type BaseRecord. The first four elements use
 * fixed serializers, while the data serializer is read from slot 4 of the model's lazy
 * $childSerializers table. deserialize gathers the elements into locals and a presence mask before
 * one constructor call. serialize delegates the field writes to write$Self between beginStructure
 * and endStructure.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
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
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.WalletRecordListResponse

object WalletRecordListResponseSerializer : GeneratedSerializer<WalletRecordListResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.WalletRecordListResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
      }

  /**
   * Only slot 4 of the lazy table is read here. The other four serializers are listed directly, in
   * descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazys = WalletRecordListResponse.`$childSerializers`
    return arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      c0_2.nullable,
      PageInfoSerializer.nullable,
      lazys[4].value,
    )
  }

  override fun deserialize(decoder: Decoder): WalletRecordListResponse {
    val input = decoder.beginStructure(descriptor)
    // The table is fetched once before the loop so that the element-4 branch can reuse it. The
    // lazy value itself is built only when data actually appears.
    val lazys = WalletRecordListResponse.`$childSerializers`
    var code: Int? = null
    var message: String? = null
    var errors: a0_2? = null
    var meta: PageInfo? = null
    var data: BaseRecord? = null
    var seen = 0
    var keepGoing = true

    while (keepGoing) {
      when (val index = input.decodeElementIndex(descriptor)) {
        -1 -> keepGoing = false
        0 -> { code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); seen = seen or 1 } // bit0
        1 -> { message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); seen = seen or 2 } // bit1
        2 -> { errors = input.decodeNullableSerializableElement(descriptor, 2, c0_2, errors); seen = seen or 4 } // bit2
        3 -> { meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); seen = seen or 8 } // bit3
        // The cast to BaseRecord? is needed because the lazy table entry carries no static element
        // type. Bit 16 belongs to data, the only non-optional element.
        4 -> { data = input.decodeSerializableElement(descriptor, 4, lazys[4].value, data) as BaseRecord?; seen = seen or 16 } // bit4
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)
    // A reply with code, meta and data gives seen = 1 | 8 | 16 = 25, and message and errors stay
    // null.
    return WalletRecordListResponse(
      seen1 = seen,
      code = code,
      message = message,
      errors = errors,
      meta = meta,
      data = data,
      null,
    )
  }

  override fun serialize(encoder: Encoder, value: WalletRecordListResponse) {
    val output = encoder.beginStructure(descriptor)
    WalletRecordListResponse.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
