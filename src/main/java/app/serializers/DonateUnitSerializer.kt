/*
 * Converts a DonateUnit to and from a two-element structure made of a String name at index 0 and a
 * String code at index 1. The descriptor and childSerializers list the two elements in that order.
 * deserialize collects the values and a presence bitmask, then builds the model. serialize
 * brackets the model's own write method with beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.DonateUnit

/** Auto-generated kotlinx.serialization serializer for [DonateUnit]. */
@OptIn(InternalSerializationApi::class)
public object DonateUnitSerializer : GeneratedSerializer<DonateUnit> {
  /**
   * Both elements are registered as not optional, in the order name, then code.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "tw.gov.dordador.imc.newtaipay.model.DonateUnit", generatedSerializer = DonateUnitSerializer,
      elementsCount = 2).apply {
    addElement("name", false)
    addElement("code", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
    String.serializer(),
    String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): DonateUnit {
    val input = decoder.beginStructure(descriptor)
    // bit n is set once element n has been read
    var seen = 0
    var f0: String? = null
    var f1: String? = null
    // decodeElementIndex drives the loop until -1. Other unknown indices throw
    // UnknownFieldException.
    loop@ while (true) {
      when(val _i = input.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          f0 = input.decodeStringElement(descriptor, 0)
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
    // If only name is read, seen is 1 and f1 stays null. If both are read, seen is 3. The
    // constructor receives the mask along with the values.
    return DonateUnit(seen, f0, f1, null)
  }

  override fun serialize(encoder: Encoder, `value`: DonateUnit) {
    val output = encoder.beginStructure(descriptor)
    // The element writes happen inside the open output, so endStructure must come after this call.
    DonateUnit.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
