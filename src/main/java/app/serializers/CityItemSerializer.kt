/*
 * Converts a CityItem, a name plus a districts list, to and from kotlinx.serialization formats.
 * deserialize reads the two elements in any order, marks each in a two-bit mask and builds the
 * model through its deserializing constructor. The list serializer is taken from the model's
 * lazily built array. serialize lets the model write its own elements inside an open structure.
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
import tw.gov.dordador.imc.newtaipay.model.CityItem

// Plugin-style serializer; it uses the library's internal primitive serializers.
public object CityItemSerializer : GeneratedSerializer<CityItem> {
  /**
   * Both elements are required, and the count of 2 must match the addElement calls.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CityItem", this, 2).also {
    it.addElement("name", isOptional = false)
    it.addElement("districts", isOptional = false)
  }

  /**
   * The list serializer is taken from index 1 of the model's lazy array, so its element type is
   * defined by the model rather than here.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    CityItem.`$childSerializers`[1].value as KSerializer<*>,
  )

  public override fun deserialize(decoder: Decoder): CityItem {
    // Bit mask of the elements read, checked by the deserializing constructor.
    var seen: Int = 0
    var name: String? = null
    var districts: List<*>? = null
    var condition: Boolean = true
    val input = decoder.beginStructure(descriptor)
    // Fetched once and forced only if the districts element appears.
    val lazyChildSerializers = CityItem.`$childSerializers`
    while (condition) {
      val fieldId = input.decodeElementIndex(descriptor)
      when (fieldId) {
        0 -> {
          name = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          // The earlier list is passed in as the previous value, so a repeated districts key
          // reaches the list serializer with what was already read. The cast to List<*> is
          // unchecked.
          districts = input.decodeSerializableElement(descriptor, 1, lazyChildSerializers[1].value as KSerializer<List<*>>, districts)
          seen = seen or 2
        }
        -1 -> condition = false
        else -> throw UnknownFieldException(fieldId)
      }
    }
    input.endStructure(descriptor)
    // Reading both elements gives seen = 0x3. Input with only a name gives 0x1, and the
    // constructor sees districts as missing.
    return CityItem(seen, name, districts, null)
  }

  public override fun serialize(encoder: Encoder, `value`: CityItem): Unit {
    val output2 = encoder.beginStructure(descriptor)
    // The model's writer must run between beginStructure and endStructure.
    CityItem.`write$Self$composeApp_PRODRelease`(value, output2, descriptor)
    output2.endStructure(descriptor)
  }
}
