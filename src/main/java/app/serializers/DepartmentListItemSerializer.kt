/*
 * Converts a DepartmentListItem to and from a two-element structure with the keys dept_id and
 * dept_name, both Strings. The descriptor, childSerializers and the decode branches all use index
 * 0 for dept_id and index 1 for dept_name. deserialize builds the model from the two values and a
 * bitmask of which ones were read. serialize leaves the writes to the model's method.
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
import tw.gov.dordador.imc.newtaipay.model.DepartmentListItem

/** Auto-generated kotlinx.serialization serializer for [DepartmentListItem]. */
@OptIn(InternalSerializationApi::class)
public object DepartmentListItemSerializer : GeneratedSerializer<DepartmentListItem> {
  /**
   * Neither element is optional. The serial names dept_id and dept_name are the keys the decoder
   * matches against.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "tw.gov.dordador.imc.newtaipay.model.DepartmentListItem", generatedSerializer =
      DepartmentListItemSerializer, elementsCount = 2).apply {
    addElement("dept_id", false)
    addElement("dept_name", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
    String.serializer(),
    String.serializer()
    )
  }

  /**
   * f0 and f1 start as null and stay null for any key that never arrives. The seen mask records
   * the difference.
   */
  override fun deserialize(decoder: Decoder): DepartmentListItem {
    val input = decoder.beginStructure(descriptor)
    // bit n is set once element n has been read
    var seen = 0
    var f0: String? = null
    var f1: String? = null
    // The loop reads until -1. An index other than 0 or 1 throws UnknownFieldException, and a
    // repeated key overwrites the earlier String.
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
    // If both keys are present, seen is 3. If only dept_name is present, seen is 2 with f0 null.
    return DepartmentListItem(seen, f0, f1, null)
  }

  override fun serialize(encoder: Encoder, `value`: DepartmentListItem) {
    val output = encoder.beginStructure(descriptor)
    // This call runs inside the structure opened just above, on the same descriptor.
    DepartmentListItem.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
