/*
 * Turns LibraryHomeResponse into elements and back, with four optional envelope elements (code,
 * message, errors, meta) and a required data element read by LibraryHomeDataSerializer.
 * deserialize keeps one local per element, starting at null, and sets bit 1, 2, 4, 8 or 16 as
 * indices 0 to 4 arrive. When the decoder reports DECODE_DONE it ends the structure and passes the
 * mask with the locals to the constructor. serialize brackets the model's
 * write$Self$composeApp_PRODRelease call with beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.LibraryHomeData
import tw.gov.dordador.imc.newtaipay.model.LibraryHomeResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object LibraryHomeResponseSerializer : GeneratedSerializer<LibraryHomeResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.LibraryHomeResponse", this,
          5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
          }

  /**
   * Order must match the addElement calls; index 4 is the only serializer without .nullable,
   * matching data being the one required element.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(IntSerializer.nullable, StringSerializer.nullable, c0_2.nullable,
          PageInfoSerializer.nullable, LibraryHomeDataSerializer)

  override fun deserialize(decoder: Decoder): LibraryHomeResponse {
    var bitMask0 = 0
    val input = decoder.beginStructure(descriptor)
    var code: Int? = null
    var message: String? = null
    var errors: a0_2? = null
    var meta: PageInfo? = null
    var data: LibraryHomeData? = null
    run loop@{
      while (true) {
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> return@loop
          0 -> {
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
            // If the data key repeats, the later read replaces the local, with the earlier value
            // passed in as the previous value.
            data = input.decodeSerializableElement(descriptor, 4, LibraryHomeDataSerializer, data)
            bitMask0 = bitMask0 or 16
          }

          else -> {
            throw UnknownFieldException(index)
          }
        }
      }
    }
    // Runs only after the loop has seen DECODE_DONE, so the decoder can finish the enclosing
    // object.
    input.endStructure(descriptor)
    // Example: all five present gives 1 + 2 + 4 + 8 + 16 = 31; a mask of 15 means data was absent
    // and is still null here.
    return LibraryHomeResponse(bitMask0, code, message, errors, meta, data, null)
  }

  override fun serialize(encoder: Encoder, `value`: LibraryHomeResponse): Unit {
    val output = encoder.beginStructure(descriptor)
    LibraryHomeResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
