/*
 * Converts ExchangeUrlResponse to and from the same five-element layout that
 * BookStatusResponseSerializer uses: optional code, message, errors and meta, plus a non-optional
 * data element read through ExchangeUrlDataSerializer. Decoding fills nullable local slots and a
 * presence mask, then builds the model in one constructor call. Encoding wraps write$Self between
 * beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlData
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object ExchangeUrlResponseSerializer : GeneratedSerializer<ExchangeUrlResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ExchangeUrlResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
      }

  /**
   * The order matches the descriptor. Only data lacks a nullable wrapper, so it is decoded as a
   * non-null ExchangeUrlData.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      c0_2.nullable,
      PageInfoSerializer.nullable,
      ExchangeUrlDataSerializer
  )

  override fun deserialize(decoder: Decoder): ExchangeUrlResponse {
    val input = decoder.beginStructure(descriptor)
    var code: Int? = null
    var message: String? = null
    var errors: a0_2? = null
    var meta: PageInfo? = null
    var data: ExchangeUrlData? = null
    var seen = 0
    var keepGoing = true
    // decodeElementIndex yields element indices until it returns -1, and any index past 4 throws
    // UnknownFieldException.
    while (keepGoing) {
      when (val idx = input.decodeElementIndex(descriptor)) {
        -1 -> keepGoing = false
        0 -> { code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); seen = seen or 1 }
        1 -> { message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); seen = seen or 2 }
        2 -> { errors = input.decodeNullableSerializableElement(descriptor, 2, c0_2, errors); seen = seen or 4 }
        3 -> { meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); seen = seen or 8 }
        // Bit 16 belongs to data, the only non-optional element. A response with all five keys
        // yields seen = 1 | 2 | 4 | 8 | 16 = 31.
        4 -> { data = input.decodeSerializableElement(descriptor, 4, ExchangeUrlDataSerializer, data); seen = seen or 16 }
        else -> throw UnknownFieldException(idx)
      }
    }
    input.endStructure(descriptor)
    // Bits left clear mark the elements that were not read, and their local values are still null
    // at this point.
    return ExchangeUrlResponse(seen, code = code, message = message, errors = errors, meta = meta, data = data, null)
  }

  override fun serialize(encoder: Encoder, value: ExchangeUrlResponse) {
    val output = encoder.beginStructure(descriptor)
    ExchangeUrlResponse.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
