/*
 * Maps OTPRequest to and from a two-element structure in which mobile (index 0) and otp_token
 * (index 1) are both required strings. The shared descriptor supplies element names and indices to
 * both directions, and childSerializers lists two String serializers in the same order. Decoding
 * loops over the indices the decoder reports, reads each string, records it in a bit mask, and
 * builds the request from the mask and the values. Encoding wraps OTPRequest.writeSelf between
 * beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.OTPRequest

object OTPRequestSerializer: GeneratedSerializer<OTPRequest>
{
  private val generatedDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "tw.gov.dordador.imc.newtaipay.model.OTPRequest",
      generatedSerializer = this,
      elementsCount = 2
    ).apply {
      addElement(name = "mobile", isOptional = false)
      addElement(name = "otp_token", isOptional = false)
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

  override fun deserialize(decoder: Decoder): OTPRequest {
    val descriptor0 = generatedDescriptor
    val input = decoder.beginStructure(descriptor0)

    // Tracks which elements arrived: mobile sets 0x1 and otp_token sets 0x2, so a complete request
    // ends at 0x3.
    var bitMap = 0

    var field1 : String? = null
    var field2 : String? = null
    var shouldBeDecoding = true
    while (shouldBeDecoding) {
      // The loop ends when this returns -1; any index beyond 1 throws UnknownFieldException.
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

    return OTPRequest(bitMap, field1, field2, null)

  }

  override fun serialize(encoder: Encoder, value: OTPRequest) {
    val descriptor0 = generatedDescriptor
    val output = encoder.beginStructure(descriptor0)
    OTPRequest.writeSelf(value, output, descriptor0)
    output.endStructure(descriptor0)
  }
}
