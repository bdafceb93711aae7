/*
 * Reads and writes BookResponse for kotlinx.serialization using five elements: code, message,
 * errors, meta and data. The deserializer walks the element indices the decoder returns and fills
 * one local per element. It sets one mask bit per element found and builds BookResponse from the
 * mask and the locals. The serializer wraps BookResponse's own field writer in a begin/end
 * structure pair.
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
import tw.gov.dordador.imc.newtaipay.model.BookData
import tw.gov.dordador.imc.newtaipay.model.BookResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object BookResponseSerializer : GeneratedSerializer<BookResponse> {
  /**
   * Indices follow the addElement order. Only data (index 4) is added as not optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookResponse",
      BookResponseSerializer, 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  /**
   * Position i in this array serves element i of the descriptor. The four nullable wrappers match
   * the nullable decode calls, and BookDataSerializer is used directly for data.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      JsonObjectSerializer.nullable,
      PageInfoSerializer.nullable,
      BookDataSerializer,
  )

  override fun deserialize(decoder: Decoder): BookResponse {
    val input = decoder.beginStructure(descriptor)
    // one bit per element read, in element order
    var seen = 0
    var code: Int? = null
    var message: String? = null
    var errors: JsonObject? = null
    var meta: PageInfo? = null
    var data: BookData? = null
    var done = false
    while (!done) {
      // A result of -1 ends the loop. Indices outside 0..4 throw UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when  (index) {
        -1 -> done = true
        0 -> {
          // The current local is passed as the previous value. A repeated key decodes again, and
          // the returned value overwrites the local.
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
          // The decode result is cast to BookData before it is stored.
          data = input.decodeSerializableElement(descriptor, 4, BookDataSerializer, data) as BookData
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: if only meta and data appear, seen = 0x8 or 0x10 = 0x18 (24), and code, message and
    // errors reach the constructor as null.
    return BookResponse(seen, code, message, errors, meta, data, null)
  }

  override fun serialize(encoder: Encoder, `value`: BookResponse) {
    val output = encoder.beginStructure(descriptor)
    // Field writing happens inside the structure opened just above. The endStructure call that
    // follows closes it.
    BookResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
