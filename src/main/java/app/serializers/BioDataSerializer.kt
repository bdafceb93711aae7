/*
 * Reads and writes BioData as a structure holding the single non-optional string bio_identify. A
 * bitmask tracks whether that element was seen, and writing is left to BioData's write$Self
 * between beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import tw.gov.dordador.imc.newtaipay.model.BioData

object BioDataSerializer : GeneratedSerializer<BioData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BioData", this, 1).apply {
        addElement("bio_identify", false)
      }

  // The only element is bioIdentify
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  override fun deserialize(decoder: Decoder): BioData {
    val input = decoder.beginStructure(descriptor)
    var bioIdentify: String? = null
    var seen = 0
    var keepGoing = true

    // The loop ends when decodeElementIndex returns -1, and any index other than 0 raises
    // UnknownFieldException. A repeated key overwrites bioIdentify while the bit stays set.
    while (keepGoing) {
      when (val idx = input.decodeElementIndex(descriptor)) {
        -1 -> keepGoing = false
        0 -> {
          bioIdentify = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        else -> throw UnknownFieldException(idx)
      }
    }

    input.endStructure(descriptor)
    // seen1 is 1 if the key was read. It is 0 if the input was an empty object, and then
    // bioIdentify is passed as null.
    return BioData(seen1 = seen, bioIdentify = bioIdentify, null)
  }

  override fun serialize(encoder: Encoder, value: BioData) {
    val output = encoder.beginStructure(descriptor)
    BioData.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
