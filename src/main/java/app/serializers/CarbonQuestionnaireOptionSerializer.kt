/*
 * Converts a CarbonQuestionnaireOption to and from a two-element structure made of an Int id and a
 * String name. The descriptor and childSerializers list the elements in the same order.
 * deserialize collects the values together with a bitmask of which ones it read, and passes both
 * to the model's constructor. serialize leaves the element writes to the model's own write method.
 */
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
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireOption

/** Auto-generated kotlinx.serialization serializer for [CarbonQuestionnaireOption]. */
@OptIn(InternalSerializationApi::class)
public object CarbonQuestionnaireOptionSerializer : GeneratedSerializer<CarbonQuestionnaireOption> {
  /**
   * Both elements are registered as not optional. Index 0 is id and index 1 is name, and the
   * decode branches rely on that order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireOption", generatedSerializer =
      CarbonQuestionnaireOptionSerializer, elementsCount = 2).apply {
    addElement("id", false)
    addElement("name", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
    Int.serializer(),
    String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): CarbonQuestionnaireOption {
    val input = decoder.beginStructure(descriptor)
    // bit n is set once element n has been read
    var seen = 0
    var f0 = 0
    var f1: String? = null
    // The loop ends only on -1 from decodeElementIndex. An index outside 0 and 1 throws
    // UnknownFieldException, and a key that repeats keeps its last value.
    loop@ while (true) {
      when(val _i = input.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          f0 = input.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          f1 = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(_i)
      }
    }
    input.endStructure(descriptor)
    // If both elements arrive, seen is 3. If only name arrives, seen is 2 and f0 keeps its
    // placeholder 0, which the constructor can tell from a real 0 by using the mask.
    return CarbonQuestionnaireOption(seen, f0, f1, null)
  }

  override fun serialize(encoder: Encoder, `value`: CarbonQuestionnaireOption) {
    val output = encoder.beginStructure(descriptor)
    // The model's write method runs between the begin and end calls on the same output and
    // descriptor.
    CarbonQuestionnaireOption.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
