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
import tw.gov.dordador.imc.newtaipay.model.SSOLinkData

/**
 * Decodes and encodes a single-field object whose one required string element is link. Decoding
 * reads that string when the format reports index 0, sets bit 1, and passes the string and the
 * mask to the model's constructor. Any other index raises UnknownFieldException. Encoding wraps
 * the model's own write routine in one structure.
 */
object SSOLinkDataSerializer : GeneratedSerializer<SSOLinkData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.SSOLinkData", SSOLinkDataSerializer, 1).apply {
    addElement("link", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer
  )

  override fun deserialize(decoder: Decoder): SSOLinkData {
    val decoder = decoder.beginStructure(SSOLinkDataSerializer.descriptor)
    var seen0 : Int = 0
    // Stays null when the input has no link element; in that case the mask stays 0.
    var local0 : String? = null
    while (true) {
      val index = decoder.decodeElementIndex(SSOLinkDataSerializer.descriptor)
      if (index == -1) break
      when (index) {
        0 -> {
          local0 = decoder.decodeStringElement(SSOLinkDataSerializer.descriptor, 0)
          // With link present the mask is 1, the only bit this type uses.
          seen0 = seen0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is closed only after the format has reported -1 and the loop has ended.
    decoder.endStructure(SSOLinkDataSerializer.descriptor)
    return SSOLinkData(
      seen0,
      local0,
      null
    )
  }

  override fun serialize(encoder: Encoder, value: SSOLinkData) {
    val encoder = encoder.beginStructure(SSOLinkDataSerializer.descriptor)
    SSOLinkData.`write$Self$composeApp_PRODRelease`(value, encoder, SSOLinkDataSerializer.descriptor)
    encoder.endStructure(SSOLinkDataSerializer.descriptor)
  }
}
