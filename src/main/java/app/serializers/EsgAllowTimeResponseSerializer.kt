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
import tw.gov.dordador.imc.newtaipay.model.EsgAllowTimeResponse
import tw.gov.dordador.imc.newtaipay.model.EsgAllowTime
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Converts the response model between its encoded form and an object. Decoding walks the elements
 * the format reports and keeps each one in a typed local. It also records the element's index in a
 * bitmask, then hands the locals and the mask to the model's constructor. Encoding wraps the
 * model's own write routine between opening and closing the structure. The descriptor,
 * childSerializers and the when branches share one element order (code, message, errors, meta,
 * data), so an index means the same field everywhere.
 */
object EsgAllowTimeResponseSerializer : GeneratedSerializer<EsgAllowTimeResponse> {
  /**
   * The count 5 must equal the number of addElement calls. The true flags mark code, message,
   * errors and meta as optional, while data is required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgAllowTimeResponse", EsgAllowTimeResponseSerializer, 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  /**
   * Array positions follow the descriptor's element indices, so reordering one without the other
   * pairs fields with the wrong serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      jj.c0_2.a.nullable,
      PageInfoSerializer.nullable,
      EsgAllowTimeSerializer
  )

  override fun deserialize(decoder: Decoder): EsgAllowTimeResponse {
    val decoder = decoder.beginStructure(EsgAllowTimeResponseSerializer.descriptor)
    // Bit n is set when element n is read. For input holding only code and data, the mask ends as
    // 1 or 16, which is 17.
    var seen0 : Int = 0
    var local0 : Int? = null
    var local1 : String? = null
    var local2 : jj.a0_2? = null
    var local3 : PageInfo? = null
    var local4 : EsgAllowTime? = null
    while (true) {
      val index = decoder.decodeElementIndex(EsgAllowTimeResponseSerializer.descriptor)
      // A value of -1 is the decoder's signal that no elements remain.
      if (index == -1) break
      when (index) {
        0 -> {
          local0 = decoder.decodeNullableSerializableElement(EsgAllowTimeResponseSerializer.descriptor, 0, IntSerializer, local0) as Int?
          seen0 = seen0 or 1
        }
        1 -> {
          local1 = decoder.decodeNullableSerializableElement(EsgAllowTimeResponseSerializer.descriptor, 1, StringSerializer, local1) as String?
          seen0 = seen0 or 2
        }
        2 -> {
          local2 = decoder.decodeNullableSerializableElement(EsgAllowTimeResponseSerializer.descriptor, 2, jj.c0_2.a, local2) as jj.a0_2?
          seen0 = seen0 or 4
        }
        3 -> {
          local3 = decoder.decodeNullableSerializableElement(EsgAllowTimeResponseSerializer.descriptor, 3, PageInfoSerializer, local3) as PageInfo?
          seen0 = seen0 or 8
        }
        4 -> {
          // data is decoded as non-nullable, yet local4 starts as null. If the input omits data,
          // it reaches the constructor as null with bit 16 clear.
          local4 = decoder.decodeSerializableElement(EsgAllowTimeResponseSerializer.descriptor, 4, EsgAllowTimeSerializer, local4) as EsgAllowTime?
          seen0 = seen0 or 16
        }
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(EsgAllowTimeResponseSerializer.descriptor)
    return EsgAllowTimeResponse(
      seen0,
      local0,
      local1,
      local2,
      local3,
      local4,
      null
    )
  }

  override fun serialize(encoder: Encoder, value: EsgAllowTimeResponse) {
    val encoder = encoder.beginStructure(EsgAllowTimeResponseSerializer.descriptor)
    EsgAllowTimeResponse.`write$Self$composeApp_PRODRelease`(value, encoder, EsgAllowTimeResponseSerializer.descriptor)
    encoder.endStructure(EsgAllowTimeResponseSerializer.descriptor)
  }
}
