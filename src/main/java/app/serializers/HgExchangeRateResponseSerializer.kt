// The serializer follows the plugin-generated form, which uses the library's internal types.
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
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Turns the exchange-rate response model into and out of its encoded form. Decoding iterates over
 * the indices the format reports, keeps each value in a typed local, and ORs in one bit per index.
 * It then constructs the model from the locals and that mask. Encoding opens the structure, lets
 * the model write its own fields, and closes it. The element order is the same in the descriptor,
 * in childSerializers and in the decode branches.
 */
object HgExchangeRateResponseSerializer : GeneratedSerializer<HgExchangeRateResponse> {
  /**
   * The 5 passed here must match the five addElement calls below. The four leading elements are
   * flagged optional and only data is required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgExchangeRateResponse", HgExchangeRateResponseSerializer, 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  /**
   * The first four entries are nullable wrappers and the last is not. This matches the nullable
   * and non-nullable decode calls used for the same indices.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      jj.c0_2.a.nullable,
      PageInfoSerializer.nullable,
      HgExchangeRateDataSerializer
  )

  override fun deserialize(decoder: Decoder): HgExchangeRateResponse {
    val decoder = decoder.beginStructure(HgExchangeRateResponseSerializer.descriptor)
    var seen0 : Int = 0
    var local0 : Int? = null
    var local1 : String? = null
    var local2 : jj.a0_2? = null
    var local3 : PageInfo? = null
    var local4 : HgExchangeRateData? = null
    while (true) {
      val index = decoder.decodeElementIndex(HgExchangeRateResponseSerializer.descriptor)
      if (index == -1) break
      when (index) {
        0 -> {
          // The previous value is handed back to the decoder. An explicit null still sets bit 1,
          // so a present null differs from an absent code in the mask.
          local0 = decoder.decodeNullableSerializableElement(HgExchangeRateResponseSerializer.descriptor, 0, IntSerializer, local0) as Int?
          seen0 = seen0 or 1
        }
        1 -> {
          local1 = decoder.decodeNullableSerializableElement(HgExchangeRateResponseSerializer.descriptor, 1, StringSerializer, local1) as String?
          seen0 = seen0 or 2
        }
        2 -> {
          local2 = decoder.decodeNullableSerializableElement(HgExchangeRateResponseSerializer.descriptor, 2, jj.c0_2.a, local2) as jj.a0_2?
          seen0 = seen0 or 4
        }
        3 -> {
          local3 = decoder.decodeNullableSerializableElement(HgExchangeRateResponseSerializer.descriptor, 3, PageInfoSerializer, local3) as PageInfo?
          seen0 = seen0 or 8
        }
        4 -> {
          // If data never appears, the loop ends with local4 still null and bit 16 unset. For
          // example, the mask is 3 after only code and message.
          local4 = decoder.decodeSerializableElement(HgExchangeRateResponseSerializer.descriptor, 4, HgExchangeRateDataSerializer, local4) as HgExchangeRateData?
          seen0 = seen0 or 16
        }
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(HgExchangeRateResponseSerializer.descriptor)
    return HgExchangeRateResponse(
      seen0,
      local0,
      local1,
      local2,
      local3,
      local4,
      null
    )
  }

  override fun serialize(encoder: Encoder, value: HgExchangeRateResponse) {
    val encoder = encoder.beginStructure(HgExchangeRateResponseSerializer.descriptor)
    HgExchangeRateResponse.`write$Self$composeApp_PRODRelease`(value, encoder, HgExchangeRateResponseSerializer.descriptor)
    encoder.endStructure(HgExchangeRateResponseSerializer.descriptor)
  }
}
