/*
 * Converts an EsgPointRecordResponse to and from a five-element structure made of code, message,
 * errors, meta and data. The first four elements are optional and nullable, and data is a required
 * BaseRecord. The serializer for data is not named directly. It comes from the model's
 * `$childSerializers` array of lazy values, and both childSerializers and deserialize read that
 * array at index 4. deserialize records each element it reads in a bitmask and builds the model
 * from the values and the mask.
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
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.EsgPointRecordResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/** Auto-generated kotlinx.serialization serializer for [EsgPointRecordResponse]. */
@OptIn(InternalSerializationApi::class)
public object EsgPointRecordResponseSerializer : GeneratedSerializer<EsgPointRecordResponse> {
  /**
   * code, message, errors and meta are optional (true). data is required (false), and index 4 here
   * must line up with `$childSerializers`[4].
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "tw.gov.dordador.imc.newtaipay.model.EsgPointRecordResponse", generatedSerializer =
      EsgPointRecordResponseSerializer, elementsCount = 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  /**
   * Reading .value on the lazy entry computes the serializer on first access and returns the same
   * instance afterwards. Elements 0 to 3 are given directly and wrapped as nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = EsgPointRecordResponse.`$childSerializers`
    return arrayOf(
    Int.serializer().nullable,
    String.serializer().nullable,
    c0_2.a.nullable,
    PageInfoSerializer.nullable,
    lazySerializers[4].value
    )
  }

  override fun deserialize(decoder: Decoder): EsgPointRecordResponse {
    val input = decoder.beginStructure(descriptor)
    // The array is read once per decode, so branch 4 can take its serializer from index 4 without
    // naming the concrete type.
    val lazySerializers = EsgPointRecordResponse.`$childSerializers`
    // bit n is set once element n has been read
    var seen = 0
    var f0: Int? = null
    var f1: String? = null
    var f2: a0_2? = null
    var f3: PageInfo? = null
    var f4: BaseRecord? = null
    // The loop ends on -1. Unknown indices throw UnknownFieldException, and a repeated element
    // overwrites the earlier value.
    loop@ while (true) {
      when(val _i = input.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          f0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), f0) as Int?
          seen = seen or 1
        }
        1 -> {
          f1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), f1) as String?
          seen = seen or 2
        }
        2 -> {
          f2 = input.decodeNullableSerializableElement(descriptor, 2, c0_2.a, f2) as a0_2?
          seen = seen or 4
        }
        3 -> {
          f3 = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, f3) as PageInfo?
          seen = seen or 8
        }
        4 -> {
          // data is decoded with the serializer from the lazy entry, with f4 as the previous
          // value, and the result is cast to a non-null BaseRecord.
          f4 = input.decodeSerializableElement(descriptor, 4, lazySerializers[4].value, f4) as BaseRecord
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(_i)
      }
    }
    input.endStructure(descriptor)
    // If only meta and data arrive, seen is 8|0x10 = 24 and f0, f1 and f2 stay null.
    return EsgPointRecordResponse(seen, f0, f1, f2, f3, f4, null)
  }

  override fun serialize(encoder: Encoder, `value`: EsgPointRecordResponse) {
    val output = encoder.beginStructure(descriptor)
    // The model's write method works on the output opened just above, and the output is closed
    // after it returns.
    EsgPointRecordResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
