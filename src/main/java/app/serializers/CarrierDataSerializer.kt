/*
 * Converts a CarrierData to and from kotlinx.serialization formats. It has four optional elements
 * (a nullable code, message, errors and meta) followed by four required elements. deserialize
 * accepts elements in any order the decoder gives, records each in a bit mask and hands all eight
 * values with the mask to the model's deserializing constructor. serialize delegates the element
 * writes to the model inside a begin/end structure pair. Indices in the descriptor,
 * childSerializers, the when branches and the mask bits must stay aligned.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.PageInfo

// Plugin-style serializer; it uses the library's internal primitive serializers.
public object CarrierDataSerializer : GeneratedSerializer<CarrierData> {
  /**
   * The count of 8 must equal the addElement calls. Indices 0 to 3 may be missing from the input,
   * while indices 4 to 7 must be present.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CarrierData", this, 8).also {
    it.addElement("code", isOptional = true)
    it.addElement("message", isOptional = true)
    it.addElement("errors", isOptional = true)
    it.addElement("meta", isOptional = true)
    it.addElement("need_update", isOptional = false)
    it.addElement("carried", isOptional = false)
    it.addElement("love_code", isOptional = false)
    it.addElement("love_name", isOptional = false)
  }

  /**
   * The first four entries are nullable wrappers. need_update is a plain boolean and the last
   * three are non-null strings, matching the decode calls below.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    IntSerializer.nullable,
    StringSerializer.nullable,
    jj.c0_2.a.nullable,
    PageInfoSerializer.nullable,
    BooleanSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer,
  )

  public override fun deserialize(decoder: Decoder): CarrierData {
    // Bit mask of the elements read, checked by the deserializing constructor.
    var seen: Int = 0
    var code: Int? = null
    var message: String? = null
    var errors: jj.a0_2? = null
    var meta: PageInfo? = null
    // A non-null boolean needs a starting value even if need_update never arrives. false is only a
    // placeholder, and the clear mask bit 0x10 marks it as not read.
    var needUpdate: Boolean = false
    var carried: String? = null
    var loveCode: String? = null
    var loveName: String? = null
    var condition: Boolean = true
    val input = decoder.beginStructure(descriptor)
    while (condition) {
      val fieldId = input.decodeElementIndex(descriptor)
      when (fieldId) {
        0 -> {
          code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
          seen = seen or 1
        }
        1 -> {
          message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
          seen = seen or 2
        }
        2 -> {
          errors = input.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
          seen = seen or 4
        }
        3 -> {
          meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
          seen = seen or 8
        }
        4 -> {
          // Bit 0x10 is 1 shl 4, matching element index 4. Each branch sets the bit equal to 1
          // shifted by its own index.
          needUpdate = input.decodeBooleanElement(descriptor, 4)
          seen = seen or 0x10
        }
        5 -> {
          // carried, love_code and love_name are read as non-null strings, so a null value for
          // them is not accepted here.
          carried = input.decodeStringElement(descriptor, 5)
          seen = seen or 0x20
        }
        6 -> {
          loveCode = input.decodeStringElement(descriptor, 6)
          seen = seen or 0x40
        }
        7 -> {
          loveName = input.decodeStringElement(descriptor, 7)
          seen = seen or 0x80
        }
        -1 -> condition = false
        else -> throw UnknownFieldException(fieldId)
      }
    }
    input.endStructure(descriptor)
    // A complete object gives seen = 0xFF. One carrying only the four required elements gives
    // 0xF0, and the optional ones take whatever the constructor supplies for unread elements.
    return CarrierData(seen, code, message, errors, meta, needUpdate, carried, loveCode, loveName, null)
  }

  public override fun serialize(encoder: Encoder, `value`: CarrierData): Unit {
    val output2 = encoder.beginStructure(descriptor)
    // The model writes the elements itself. Ending the structure after it closes what
    // beginStructure opened.
    CarrierData.`write$Self$composeApp_PRODRelease`(value, output2, descriptor)
    output2.endStructure(descriptor)
  }
}
