/*
 * Converts BookOPDDate to and from a kotlinx.serialization structure of two required string
 * elements: reg_number at index 0 and esti_time at index 1. One descriptor, built once when the
 * object is first used, is shared by reading, writing and childSerializers, so an index means the
 * same element on every path. Reading accepts the elements in whatever order the decoder gives
 * them, marks each one seen in a bit mask, and passes the mask with both values to the BookOPDDate
 * constructor. Writing opens the structure, lets BookOPDDate.writeSelf emit the fields, and closes
 * it.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BookOPDDate

object BookOPDDateSerializer : GeneratedSerializer<BookOPDDate>
{
  private val generatedDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "tw.gov.dordador.imc.newtaipay.model.BookOPDDate",
      generatedSerializer = this,
      elementsCount = 2
    ).apply {
      addElement(name = "reg_number", isOptional = false)
      addElement(name = "esti_time", isOptional = false)
    }

  override val descriptor: SerialDescriptor
    get() {
      return generatedDescriptor
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer(), String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): BookOPDDate {
    val descriptor0 = generatedDescriptor
    val input = decoder.beginStructure(descriptor0)

    // Bit n is set once element n is read, so both elements give 0x3 and esti_time alone gives
    // 0x2.
    var bitMap = 0

    var field1 : String? = null
    var field2 : String? = null
    var shouldBeDecoding = true
    while (shouldBeDecoding) {
      // A return of -1 means no elements remain and ends the loop; any index other than 0 or 1
      // ends decoding with UnknownFieldException.
      val position = input.decodeElementIndex(descriptor0)
      when (position) {
        -1 -> {
          shouldBeDecoding = false
        }
        0 -> {
          field1= input.decodeStringElement(descriptor0, 0)
          bitMap = bitMap or 0x00000001
        }
        1 -> {
          field2= input.decodeStringElement(descriptor0, 1)
          bitMap = bitMap or 0x00000002
        }
        else -> throw UnknownFieldException(position)
      }
    }
    input.endStructure(descriptor0)

    return BookOPDDate(bitMap, field1, field2, null)

  }

  override fun serialize(encoder: Encoder, value: BookOPDDate) {
    val descriptor0 = generatedDescriptor
    val output = encoder.beginStructure(descriptor0)
    BookOPDDate.writeSelf(value, output, descriptor0)
    output.endStructure(descriptor0)
  }
}
