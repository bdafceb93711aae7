/*
 * Encodes and decodes UrlResponse as five elements: optional code, message, errors and meta, plus
 * a required data element carried by UrlDataSerializer. Everything keyed by element index shares
 * one order: the descriptor entries, childSerializers, the when branches and the mask bits.
 * Deserialize stores each element it meets in a local, ORs the matching bit into the mask, and
 * constructs UrlResponse from all of them. Serialize places UrlResponse.writeSelf between
 * beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.UrlData
import tw.gov.dordador.imc.newtaipay.model.UrlResponse

object UrlResponseSerializer : GeneratedSerializer<UrlResponse>
{
  private val generatedDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "tw.gov.dordador.imc.newtaipay.model.UrlResponse",
      generatedSerializer = this,
      elementsCount = 5
    ).apply {
      // The optional flags sit in the descriptor, where formats can query them per index; data
      // alone is required.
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
   * UrlDataSerializer for data is the only entry not made nullable, in step with its required
   * flag.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      Int.serializer().nullable,
      String.serializer().nullable,
      ErrorListSerializer.nullable,
      PageInfoSerializer.nullable,
      UrlDataSerializer
    )
  }

  override fun deserialize(decoder: Decoder): UrlResponse {
    val descriptor0 = generatedDescriptor
    val input = decoder.beginStructure(descriptor0)
    // Bit n marks element n, so message plus data gives 0x02 or 0x10 = 0x12, and all five give
    // 0x1F.
    var bitMap = 0
    var fieldA: Int? = null
    var fieldB: String? = null
    var fieldC: ErrorMap? = null
    var fieldD: PageInfo? = null
    var fieldE: UrlData? = null

    var loop = true


    while (loop) {
      // A return of -1 means the structure is exhausted; indices past 4 raise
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
          // errors decodes into an ErrorMap through ErrorListSerializer.
          fieldC = input.decodeNullableSerializableElement(descriptor0, 2, ErrorListSerializer, fieldC)
          bitMap = bitMap or 0x00000004
        }

        3 -> {
          fieldD = input.decodeNullableSerializableElement(descriptor0, 3, PageInfoSerializer, fieldD)
          bitMap = bitMap or 0x00000008
        }

        4 -> {
          // data goes through the non-nullable decode path, passing the current value as the
          // previous one.
          fieldE = input.decodeSerializableElement(descriptor0, 4, UrlDataSerializer, fieldE)
          bitMap = bitMap or 0x00000010
        }

        else -> throw UnknownFieldException(position)
      }
    }
    input.endStructure(descriptor0)

    return UrlResponse(bitMap, fieldA, fieldB, fieldC, fieldD, fieldE, null)
  }

  override fun serialize(encoder: Encoder, value: UrlResponse) {
    val descriptor0 = generatedDescriptor
    val output = encoder.beginStructure(descriptor0)
    UrlResponse.writeSelf(value, output, descriptor0)
    output.endStructure(descriptor0)
  }
}
