/*
 * Maps SSOLinkRequest to and from kotlinx.serialization formats with two elements: access_token,
 * which is required, and link_type, which is optional. Decoding collects each element the decoder
 * reports into locals, marks it in a bitmask, and constructs SSOLinkRequest from mask and values.
 * The link_type serializer is taken from SSOLinkRequest.`$childSerializers`. Encoding delegates to
 * the model's own writer inside one structure.
 */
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
import tw.gov.dordador.imc.newtaipay.model.SSOLinkRequest
import tw.gov.dordador.imc.newtaipay.model.SSOLinkType

object SSOLinkRequestSerializer : GeneratedSerializer<SSOLinkRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.SSOLinkRequest",
      SSOLinkRequestSerializer, 2).apply {
    // Indices 0 and 1 follow this order. Only link_type carries the optional flag.
    addElement("access_token", false)
    addElement("link_type", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = SSOLinkRequest.`$childSerializers`
    // The non-null StringSerializer matches the decodeStringElement call for index 0. Entry 1 of
    // the shared array serves link_type.
    return arrayOf(StringSerializer, serializers[1].value)
  }

  override fun deserialize(decoder: Decoder): SSOLinkRequest {
    val serializers = SSOLinkRequest.`$childSerializers`
    val input = decoder.beginStructure(descriptor)
    // one bit per element read, in element order
    var seen = 0
    var accessToken: String? = null
    var linkType: SSOLinkType? = null
    var done = false
    while (!done) {
      val index = input.decodeElementIndex(descriptor)
      when  (index) {
        -1 -> done = true
        0 -> {
          // The token is read as a non-null string. The local stays null only when the key never
          // appears, and bit 0x1 then stays clear.
          accessToken = input.decodeStringElement(descriptor, 0)
          seen = seen or 0x1
        }
        1 -> {
          // The value is cast to SSOLinkType because the shared array entry is not typed to it.
          linkType = input.decodeSerializableElement(descriptor, 1, serializers[1].value, linkType) as SSOLinkType
          seen = seen or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: input with access_token only gives seen = 0x1 and a null linkType.
    return SSOLinkRequest(seen, accessToken, linkType, null)
  }

  override fun serialize(encoder: Encoder, `value`: SSOLinkRequest) {
    val output = encoder.beginStructure(descriptor)
    SSOLinkRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
