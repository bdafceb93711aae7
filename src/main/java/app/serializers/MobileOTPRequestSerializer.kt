// The serializer follows the plugin-generated form, which uses the library's internal types.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.MobileOTPRequest

/**
 * Encodes and decodes a two-field request holding a country code and a mobile number, both
 * required strings. Decoding loops over the reported indices, stores each string and marks bit 1
 * or 2 in a mask. It then builds the model from the strings and the mask. Encoding delegates to
 * the model's write routine inside one structure.
 */
object MobileOTPRequestSerializer : GeneratedSerializer<MobileOTPRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.MobileOTPRequest", MobileOTPRequestSerializer, 2).apply {
    addElement("country_code", false)
    addElement("mobile", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer
  )

  override fun deserialize(decoder: Decoder): MobileOTPRequest {
    val decoder = decoder.beginStructure(MobileOTPRequestSerializer.descriptor)
    var seen0 : Int = 0
    // Both locals start null and become non-null only when their element is read.
    var local0 : String? = null
    var local1 : String? = null
    while (true) {
      val index = decoder.decodeElementIndex(MobileOTPRequestSerializer.descriptor)
      if (index == -1) break
      when (index) {
        0 -> {
          local0 = decoder.decodeStringElement(MobileOTPRequestSerializer.descriptor, 0)
          seen0 = seen0 or 1
        }
        1 -> {
          local1 = decoder.decodeStringElement(MobileOTPRequestSerializer.descriptor, 1)
          // If only country_code arrives, the mask is 1; with both present it is 3.
          seen0 = seen0 or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is closed after the loop has read every element the format offered.
    decoder.endStructure(MobileOTPRequestSerializer.descriptor)
    return MobileOTPRequest(
      seen0,
      local0,
      local1,
      null
    )
  }

  override fun serialize(encoder: Encoder, value: MobileOTPRequest) {
    val encoder = encoder.beginStructure(MobileOTPRequestSerializer.descriptor)
    // The write call emits the elements into the structure opened just above, so the close must
    // come after it.
    MobileOTPRequest.`write$Self$composeApp_PRODRelease`(value, encoder, MobileOTPRequestSerializer.descriptor)
    encoder.endStructure(MobileOTPRequestSerializer.descriptor)
  }
}
