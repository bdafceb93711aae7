/*
 * Converts a CheckCarbonQuestResponse, a five-element response made of code, message, errors, meta
 * and data, to and from kotlinx.serialization form. The first four elements are optional and may
 * be null. data is required and is handled by CheckCarbonDataSerializer. deserialize gathers the
 * values and a presence bitmask before it calls the model's constructor. serialize hands the
 * element writes to the model's method inside one open structure.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.CheckCarbonData
import tw.gov.dordador.imc.newtaipay.model.CheckCarbonQuestResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/** Auto-generated kotlinx.serialization serializer for [CheckCarbonQuestResponse]. */
@OptIn(InternalSerializationApi::class)
public object CheckCarbonQuestResponseSerializer : GeneratedSerializer<CheckCarbonQuestResponse> {
  /**
   * true marks code, message, errors and meta as optional, so they may be left out of the input.
   * data, registered with false, is not optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "tw.gov.dordador.imc.newtaipay.model.CheckCarbonQuestResponse", generatedSerializer =
      CheckCarbonQuestResponseSerializer, elementsCount = 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  /**
   * The .nullable wrappers let elements 0 to 3 hold an explicit null. data gets the plain
   * CheckCarbonDataSerializer, and the order here must match the addElement order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
    Int.serializer().nullable,
    String.serializer().nullable,
    c0_2.a.nullable,
    PageInfoSerializer.nullable,
    CheckCarbonDataSerializer
    )
  }

  override fun deserialize(decoder: Decoder): CheckCarbonQuestResponse {
    val input = decoder.beginStructure(descriptor)
    // bit n is set once element n has been read
    var seen = 0
    var f0: Int? = null
    var f1: String? = null
    var f2: a0_2? = null
    var f3: PageInfo? = null
    var f4: CheckCarbonData? = null
    loop@ while (true) {
      when(val _i = input.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          // Each nullable element is read with decodeNullableSerializableElement. The current
          // value is passed as the previous value, so if the element repeats, the decoder receives
          // what was read before.
          f0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), f0) as Int?
          seen = seen or 1
        }
        1 -> {
          f1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), f1) as String?
          seen = seen or 2
        }
        2 -> {
          // Element 2 is read with c0_2.a and cast to a0_2?. That is the same serializer
          // childSerializers lists at index 2, there wrapped as nullable.
          f2 = input.decodeNullableSerializableElement(descriptor, 2, c0_2.a, f2) as a0_2?
          seen = seen or 4
        }
        3 -> {
          f3 = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, f3) as PageInfo?
          seen = seen or 8
        }
        4 -> {
          // data uses the non-nullable decode path and a non-null cast, unlike the four elements
          // before it.
          f4 = input.decodeSerializableElement(descriptor, 4, CheckCarbonDataSerializer, f4) as
              CheckCarbonData
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(_i)
      }
    }
    input.endStructure(descriptor)
    // A response that carries only code and data gives seen = 1|0x10 = 17. f1, f2 and f3 stay
    // null, and the constructor receives that mask.
    return CheckCarbonQuestResponse(seen, f0, f1, f2, f3, f4, null)
  }

  override fun serialize(encoder: Encoder, `value`: CheckCarbonQuestResponse) {
    val output = encoder.beginStructure(descriptor)
    // The output comes from beginStructure with this descriptor, and it is closed only after the
    // model's write method returns.
    CheckCarbonQuestResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
