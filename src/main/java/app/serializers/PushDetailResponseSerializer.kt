/*
 * Decodes and encodes PushDetailResponse, a five-element structure whose last element, "data",
 * holds PushData and is the only required one. Each decoded index fills its matching local and
 * sets bit 2^index in bitMask0, while an undefined index throws UnknownFieldException. After
 * DECODE_DONE the structure is closed and the mask plus the locals go to the constructor. Encoding
 * is left to the model's write$Self$composeApp_PRODRelease between beginStructure and
 * endStructure.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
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
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.PushData
import tw.gov.dordador.imc.newtaipay.model.PushDetailResponse

object PushDetailResponseSerializer : GeneratedSerializer<PushDetailResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PushDetailResponse", this,
          5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
          }

  /**
   * Entries line up with indices 0 to 4; PushDataSerializer is used without .nullable, so data is
   * described as non-null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable,
      StringSerializer.nullable, c0_2.nullable, PageInfoSerializer.nullable,
      PushDataSerializer)

  override fun deserialize(decoder: Decoder): PushDetailResponse {
    var bitMask0 = 0
    val input = decoder.beginStructure(descriptor)
    var code: Int? = null
    var message: String? = null
    var errors: a0_2? = null
    var meta: PageInfo? = null
    var data: PushData? = null
    run loop@{
      while (true) {
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> return@loop
          0 -> {
            // An explicit null still sets the bit, so bit 1 means the code key was present, not
            // that code is non-null.
            code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
            bitMask0 = bitMask0 or 1
          }

          1 -> {
            message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
            bitMask0 = bitMask0 or 2
          }

          2 -> {
            errors = input.decodeNullableSerializableElement(descriptor, 2, c0_2, errors)
            bitMask0 = bitMask0 or 4
          }

          3 -> {
            meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
            bitMask0 = bitMask0 or 8
          }

          4 -> {
            // Read via PushDataSerializer with the earlier value, null on first read, as the
            // previous value.
            data = input.decodeSerializableElement(descriptor, 4, PushDataSerializer, data)
            bitMask0 = bitMask0 or 16
          }

          else -> {
            throw UnknownFieldException(index)
          }
        }
      }
    }
    input.endStructure(descriptor)
    // Example: an input holding code and data gives mask 1 + 16 = 17.
    return PushDetailResponse(bitMask0, code, message, errors, meta, data, null)
  }

  override fun serialize(encoder: Encoder, `value`: PushDetailResponse): Unit {
    val output = encoder.beginStructure(descriptor)
    PushDetailResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
