/*
 * Encodes and decodes ExchangeUrlRequest, whose single required element "code" holds an
 * ExchangeUrlCode. The element's serializer is not named here but taken from the model's
 * `$childSerializers` array at index 0, both in childSerializers and while decoding, so both paths
 * use the same entry. Writing goes through the model's write$Self$composeApp_PRODRelease.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlCode
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlRequest

object ExchangeUrlRequestSerializer : GeneratedSerializer<ExchangeUrlRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ExchangeUrlRequest", this,
          1).apply {
            addElement("code", false)
          }

  /**
   * Not wrapped in nullable, so the descriptor's child list describes code as non-null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ExchangeUrlRequest.`$childSerializers`[0].value)

  override fun deserialize(decoder: Decoder): ExchangeUrlRequest {
    var bitMask0 = 0
    val input = decoder.beginStructure(descriptor)
    var code: ExchangeUrlCode? = null
    run loop@{
      while (true) {
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> return@loop
          0 -> {
            // The array entry is loosely typed, hence the cast; the earlier code is passed as the
            // previous value.
            code = input.decodeSerializableElement(descriptor, 0, ExchangeUrlRequest.`$childSerializers`[0].value, code) as ExchangeUrlCode?
            bitMask0 = bitMask0 or 1
          }

          else -> {
            throw UnknownFieldException(index)
          }
        }
      }
    }
    input.endStructure(descriptor)
    // Mask 1 means code was read; mask 0 means the input closed with no code element.
    return ExchangeUrlRequest(bitMask0, code, null)
  }

  override fun serialize(encoder: Encoder, `value`: ExchangeUrlRequest): Unit {
    val output = encoder.beginStructure(descriptor)
    ExchangeUrlRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
