/*
 * Maps BookStatusResponse to a five-element envelope of code, message, errors, meta and data,
 * where only data is declared non-optional. deserialize collects whatever elements the decoder
 * reports, in any order, and marks each in a bitmask in which bit i stands for element i. It then
 * passes the values and the mask to the model constructor. serialize defers the field writes to
 * write$Self, bracketed by beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.BookStatusData
import tw.gov.dordador.imc.newtaipay.model.BookStatusResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object BookStatusResponseSerializer : GeneratedSerializer<BookStatusResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookStatusResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
      }

  /**
   * Positions must line up with the descriptor indices. The first four are nullable wrappers, so
   * an explicit null is accepted for them, while data at index 4 uses the plain
   * BookStatusDataSerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      c0_2.nullable,
      PageInfoSerializer.nullable,
      BookStatusDataSerializer,
    )

  override fun deserialize(decoder: Decoder): BookStatusResponse {
    val input = decoder.beginStructure(descriptor)

    var code: Int? = null
    var message: String? = null
    var errors: a0_2? = null
    var meta: PageInfo? = null
    var data: BookStatusData? = null
    var seen = 0
    var keepGoing = true

    // Keys may arrive in any order. Each branch passes the current value as the previous-value
    // argument and ORs in its bit, so a repeated key overwrites its variable without changing the
    // mask.
    while (keepGoing) {
      when (val index = input.decodeElementIndex(descriptor)) {
        -1 -> keepGoing = false
        0 -> { code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); seen = seen or 1 } // bit0
        1 -> { message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); seen = seen or 2 } // bit1
        2 -> { errors = input.decodeNullableSerializableElement(descriptor, 2, c0_2, errors); seen = seen or 4 } // bit2
        3 -> { meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); seen = seen or 8 } // bit3
        4 -> { data = input.decodeSerializableElement(descriptor, 4, BookStatusDataSerializer, data); seen = seen or 16 } // bit4
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)
    // For input that carries only message and data, seen is 2 | 16 = 18. Absent elements arrive
    // here as null with their bits clear.
    return BookStatusResponse(
      seen1 = seen,
      code = code,
      message = message,
      errors = errors,
      meta = meta,
      data = data,
      null,
    )
  }

  override fun serialize(encoder: Encoder, value: BookStatusResponse) {
    val output = encoder.beginStructure(descriptor)
    BookStatusResponse.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
