/*
 * Reads and writes EventPrizeResponse as a five-element structure: optional code, message, errors
 * and meta, then a required data element holding an EventPrize. Element names, optional flags and
 * child serializers all come from one descriptor, whose index order must match the when branches
 * in deserialize. Decoding fills one local per element, plus a bit mask of the indices seen, and
 * builds the response from them. Encoding delegates the field writes to
 * EventPrizeResponse.writeSelf inside a begin/end structure pair.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import app.callback.model.ErrorListSerializer
import app.callback.model.ErrorMap
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.EventPrize
import tw.gov.dordador.imc.newtaipay.model.EventPrizeResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object EventPrizeResponseSerializer : GeneratedSerializer<EventPrizeResponse> {
  private val generatedDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "tw.gov.dordador.imc.newtaipay.model.EventPrizeResponse",
      generatedSerializer = this,
      elementsCount = 5
    ).apply {
      addElement(name = "code", isOptional = true)
      addElement(name = "message", isOptional = true)
      addElement(name = "errors", isOptional = true)
      addElement(name = "meta", isOptional = true)
      addElement(name = "data", isOptional = false)
    }

  override val descriptor: SerialDescriptor
    get() {
      return generatedDescriptor
    }

  /**
   * Entries line up with element indices; data is the only entry not wrapped in nullable, which
   * matches its required flag.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(

                  Int.serializer().nullable,
                  String.serializer().nullable,
                  ErrorListSerializer.nullable,
                  PageInfoSerializer.nullable,
                  EventPrizeSerializer
                )
  }

  override fun deserialize(decoder: Decoder): EventPrizeResponse {
    val descriptor0 = generatedDescriptor
    val input = decoder.beginStructure(descriptor0)
    // Each read sets bit 1 shl index, so input with only code and data yields 0x01 or 0x10 = 0x11.
    var bitMap = 0
    var fieldA: Int? = null
    var fieldB: String? = null
    var fieldC: ErrorMap? = null
    var fieldD: PageInfo? = null
    var fieldE: EventPrize? = null

    var loop = true


    while (loop) {
      // A return of -1 means no elements remain and stops the loop; an index outside 0 to 4 raises
      // UnknownFieldException.
      val position = input.decodeElementIndex(descriptor0)

      when (position) {
        -1 -> {
          loop = false
        }

        0 -> {
          fieldA = input.decodeNullableSerializableElement(descriptor0, 0, Int.serializer(), fieldA)
          bitMap = bitMap or 0x00000001
        }

        1 -> {
          fieldB = input.decodeNullableSerializableElement(descriptor0, 1, String.serializer(), fieldB)
          bitMap = bitMap or 0x00000002
        }

        2 -> {
          fieldC = input.decodeNullableSerializableElement(descriptor0, 2, ErrorListSerializer, fieldC)
          bitMap = bitMap or 0x00000004
        }

        3 -> {
          fieldD = input.decodeNullableSerializableElement(descriptor0, 3, PageInfoSerializer, fieldD)
          bitMap = bitMap or 0x00000008
        }

        4 -> {
          // data is read through the non-nullable path with EventPrizeSerializer, unlike the four
          // elements above.
          fieldE = input.decodeSerializableElement(descriptor0, 4, EventPrizeSerializer, fieldE)
          bitMap = bitMap or 0x00000010
        }

        else -> throw UnknownFieldException(position)
      }
    }
    // endStructure has to run after the loop so the decoder can close the object before the
    // response is built.
    input.endStructure(descriptor0)

    return EventPrizeResponse(bitMap, fieldA, fieldB, fieldC, fieldD, fieldE, null)
  }

  override fun serialize(encoder: Encoder, value: EventPrizeResponse) {
    val descriptor0 = generatedDescriptor
    val output = encoder.beginStructure(descriptor0)
    EventPrizeResponse.writeSelf(value, output, descriptor0)
    output.endStructure(descriptor0)
  }
}
