// The serializer follows the plugin-generated form, which uses the library's internal types.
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
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.PetResponse

/**
 * Converts the pet response model between its encoded form and an object, with optional code,
 * message, errors and meta and a required data element. The serializer for data is not named
 * directly, unlike in the other response serializers here. Instead it is taken from entry 4 of the
 * model's `$childSerializers` array, read through its value, in both childSerializers and
 * deserialize. Decoding records the present indices in a mask and passes it with the locals to the
 * model's constructor. Encoding delegates to the model's write routine.
 */
object PetResponseSerializer : GeneratedSerializer<PetResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PetResponse", PetResponseSerializer, 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      jj.c0_2.a.nullable,
      PageInfoSerializer.nullable,
      PetResponse.`$childSerializers`.get(4).value as KSerializer<*>
  )

  override fun deserialize(decoder: Decoder): PetResponse {
    val decoder = decoder.beginStructure(PetResponseSerializer.descriptor)
    // The array is fetched once before the loop and reused for the data branch.
    val generatedLocal0 = PetResponse.`$childSerializers`
    var seen0 : Int = 0
    var local0 : Int? = null
    var local1 : String? = null
    var local2 : jj.a0_2? = null
    var local3 : PageInfo? = null
    // The data value is typed as BaseRecord here, matching the cast in the index 4 branch.
    var local4 : BaseRecord? = null
    while (true) {
      val index = decoder.decodeElementIndex(PetResponseSerializer.descriptor)
      if (index == -1) break
      when (index) {
        0 -> {
          local0 = decoder.decodeNullableSerializableElement(PetResponseSerializer.descriptor, 0, IntSerializer, local0) as Int?
          seen0 = seen0 or 1
        }
        1 -> {
          local1 = decoder.decodeNullableSerializableElement(PetResponseSerializer.descriptor, 1, StringSerializer, local1) as String?
          seen0 = seen0 or 2
        }
        2 -> {
          local2 = decoder.decodeNullableSerializableElement(PetResponseSerializer.descriptor, 2, jj.c0_2.a, local2) as jj.a0_2?
          seen0 = seen0 or 4
        }
        3 -> {
          local3 = decoder.decodeNullableSerializableElement(PetResponseSerializer.descriptor, 3, PageInfoSerializer, local3) as PageInfo?
          seen0 = seen0 or 8
        }
        4 -> {
          // The resolved serializer is cast to a KSerializer of unknown type, and the result is
          // cast back to BaseRecord?. With only meta and data present, the mask ends as 8 or 16,
          // which is 24.
          local4 = decoder.decodeSerializableElement(PetResponseSerializer.descriptor, 4, generatedLocal0.get(4).value as KSerializer<*>, local4) as BaseRecord?
          seen0 = seen0 or 16
        }
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(PetResponseSerializer.descriptor)
    return PetResponse(
      seen0,
      local0,
      local1,
      local2,
      local3,
      local4,
      null
    )
  }

  override fun serialize(encoder: Encoder, value: PetResponse) {
    val encoder = encoder.beginStructure(PetResponseSerializer.descriptor)
    // The model's write routine fills the open structure, after which the structure is closed.
    PetResponse.`write$Self$composeApp_PRODRelease`(value, encoder, PetResponseSerializer.descriptor)
    encoder.endStructure(PetResponseSerializer.descriptor)
  }
}
