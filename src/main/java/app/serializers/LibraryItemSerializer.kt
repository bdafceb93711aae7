/*
 * Reads and writes LibraryItem as three non-optional string elements, id, name and name_en, in
 * that index order. deserialize records each read in a hex bitmask and hands the values plus the
 * mask to the constructor. serialize brackets write$Self with beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.LibraryItem

object LibraryItemSerializer : GeneratedSerializer<LibraryItem> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.LibraryItem", this, 3).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("name_en", false)
      }

  /**
   * There is one StringSerializer per element, in descriptor order, and none of them is nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer,
    StringSerializer,
  )

  override fun deserialize(decoder: Decoder): LibraryItem {
    val input = decoder.beginStructure(descriptor)
    var id: String? = null
    var name: String? = null
    var nameEn: String? = null
    var seen = 0
    var keepGoing = true
    // Each branch uses decodeStringElement, a non-nullable read, and sets bit 0x1, 0x2 or 0x4 for
    // index 0, 1 or 2. A repeated key overwrites its variable.
    while (keepGoing) {
      when (val idx = input.decodeElementIndex(descriptor)) {
        -1 -> keepGoing = false
        0 -> {
          id = input.decodeStringElement(descriptor, 0)
          seen = seen or 0x1
        }
        1 -> {
          name = input.decodeStringElement(descriptor, 1)
          seen = seen or 0x2
        }
        2 -> {
          nameEn = input.decodeStringElement(descriptor, 2)
          seen = seen or 0x4
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    input.endStructure(descriptor)
    // With all three keys present, seen is 0x7. If name_en is missing, for example, seen is 0x3
    // and nameEn stays null.
    return LibraryItem(
        seen1 = seen,
        id = id,
        name = name,
        nameEn = nameEn,
        null,
    )
  }

  override fun serialize(encoder: Encoder, value: LibraryItem) {
    val output = encoder.beginStructure(descriptor)
    LibraryItem.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
