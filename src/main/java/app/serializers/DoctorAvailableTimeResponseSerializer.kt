/*
 * Converts a DoctorAvailableTimeResponse to and from kotlinx.serialization formats. It has the
 * same five-element layout used for other response types: four optional nullable elements, then a
 * required data element. deserialize reads elements in any reported order, sets one mask bit per
 * index and hands the values and the mask to the model's deserializing constructor. serialize
 * delegates the element writes to the model inside an open structure.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTimeResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

// Plugin-style serializer; it uses the library's internal primitive serializers.
public object DoctorAvailableTimeResponseSerializer : GeneratedSerializer<DoctorAvailableTimeResponse> {
  /**
   * The count of 5 must equal the addElement calls. Only data, index 4, is required.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTimeResponse", this, 5).also {
    it.addElement("code", isOptional = true)
    it.addElement("message", isOptional = true)
    it.addElement("errors", isOptional = true)
    it.addElement("meta", isOptional = true)
    it.addElement("data", isOptional = false)
  }

  /**
   * Order must follow the descriptor. The data serializer is resolved from the model's own lazy
   * array at index 4, so its concrete type is defined by the model.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    IntSerializer.nullable,
    StringSerializer.nullable,
    jj.c0_2.a.nullable,
    PageInfoSerializer.nullable,
    DoctorAvailableTimeResponse.`$childSerializers`[4].value as KSerializer<*>,
  )

  public override fun deserialize(decoder: Decoder): DoctorAvailableTimeResponse {
    // Bit mask of the elements read, checked by the deserializing constructor.
    var seen: Int = 0
    var code: Int? = null
    var message: String? = null
    var errors: jj.a0_2? = null
    var meta: PageInfo? = null
    var data: BaseRecord? = null
    var condition: Boolean = true
    val input = decoder.beginStructure(descriptor)
    // Held across the loop so that each data element forces and reuses the same lazy entry.
    val lazyChildSerializers = DoctorAvailableTimeResponse.`$childSerializers`
    while (condition) {
      // A result of -1 ends the loop. Any other unexpected index, including an unknown name,
      // throws UnknownFieldException rather than being skipped here.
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
          // The earlier errors value is passed back in when the key repeats, and a null input
          // leaves it null while still setting bit 0x4.
          errors = input.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
          seen = seen or 4
        }
        3 -> {
          meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
          seen = seen or 8
        }
        4 -> {
          // The cast to KSerializer<BaseRecord> is unchecked. data is decoded with the non-null
          // call because element 4 is not nullable in childSerializers.
          data = input.decodeSerializableElement(descriptor, 4, lazyChildSerializers[4].value as KSerializer<BaseRecord>, data)
          seen = seen or 0x10
        }
        -1 -> condition = false
        else -> throw UnknownFieldException(fieldId)
      }
    }
    input.endStructure(descriptor)
    // Input with code, meta and data yields seen = 0x1 or 0x8 or 0x10 = 0x19. If data is missing,
    // bit 0x10 is clear. The final null fills the constructor's last parameter.
    return DoctorAvailableTimeResponse(seen, code, message, errors, meta, data, null)
  }

  public override fun serialize(encoder: Encoder, `value`: DoctorAvailableTimeResponse): Unit {
    val output2 = encoder.beginStructure(descriptor)
    // The model performs the element writes. The surrounding calls open and close the structure,
    // so the order must stay as it is.
    DoctorAvailableTimeResponse.`write$Self$composeApp_PRODRelease`(value, output2, descriptor)
    output2.endStructure(descriptor)
  }
}
