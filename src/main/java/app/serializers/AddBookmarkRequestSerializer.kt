/*
 * Converts an AddBookmarkRequest to and from a structure with one required string element, "name".
 * Reading walks the element indices the decoder reports, records each element seen in a bit mask,
 * and passes the mask and the value to the model's constructor. Writing hands the element output
 * to the model's write$Self$composeApp_PRODRelease between beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.AddBookmarkRequest

object AddBookmarkRequestSerializer : GeneratedSerializer<AddBookmarkRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AddBookmarkRequest", this,
          1).apply {
            // false marks "name" as not optional, so an input without it reaches the constructor
            // with bit 0 of the mask clear.
            addElement("name", false)
          }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  override fun deserialize(decoder: Decoder): AddBookmarkRequest {
    var bitMask0 = 0
    val input = decoder.beginStructure(descriptor)
    var name: String? = null
    run loop@{
      while (true) {
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> return@loop
          0 -> {
            name = input.decodeStringElement(descriptor, 0)
            // Bit value 1 stands for "name"; a repeated key overwrites the value and leaves the
            // mask at 1.
            bitMask0 = bitMask0 or 1
          }

          else -> {
            // Any index the descriptor does not define stops decoding with this exception.
            throw UnknownFieldException(index)
          }
        }
      }
    }
    input.endStructure(descriptor)
    return AddBookmarkRequest(bitMask0, name, null)
  }

  override fun serialize(encoder: Encoder, `value`: AddBookmarkRequest): Unit {
    val output = encoder.beginStructure(descriptor)
    AddBookmarkRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
