/*
 * Converts a CompleteUploadResponse to and from the same five-element layout of code, message,
 * errors, meta and data. Here data is a CompleteUploadData read by CompleteUploadDataSerializer.
 * The descriptor marks the first four elements optional, and childSerializers makes them nullable.
 * deserialize loops over the decoder's indices, keeps a bitmask of the elements it has read, and
 * builds the model from the values and the mask. serialize delegates the element writes to the
 * model's own method.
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
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadData
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/** Auto-generated kotlinx.serialization serializer for [CompleteUploadResponse]. */
@OptIn(InternalSerializationApi::class)
public object CompleteUploadResponseSerializer : GeneratedSerializer<CompleteUploadResponse> {
  /**
   * Indices 0 to 3 (code, message, errors, meta) are optional, and index 4 (data) is required.
   * Every branch in deserialize uses these positions.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "tw.gov.dordador.imc.newtaipay.model.CompleteUploadResponse", generatedSerializer =
      CompleteUploadResponseSerializer, elementsCount = 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  /**
   * The nullable wrappers let code, message, errors and meta decode from an explicit null. data
   * has no wrapper.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
    Int.serializer().nullable,
    String.serializer().nullable,
    c0_2.a.nullable,
    PageInfoSerializer.nullable,
    CompleteUploadDataSerializer
    )
  }

  override fun deserialize(decoder: Decoder): CompleteUploadResponse {
    val input = decoder.beginStructure(descriptor)
    // bit n is set once element n has been read
    var seen = 0
    var f0: Int? = null
    var f1: String? = null
    var f2: a0_2? = null
    var f3: PageInfo? = null
    var f4: CompleteUploadData? = null
    // The loop stops on -1. An unrecognised index throws UnknownFieldException before endStructure
    // is reached.
    loop@ while (true) {
      when(val _i = input.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          // Passing f0 as the previous value gives the decoder whatever an earlier occurrence of
          // code produced. The result is cast back to Int?.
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
          // data is decoded with the non-nullable path and cast to CompleteUploadData without a
          // question mark.
          f4 = input.decodeSerializableElement(descriptor, 4, CompleteUploadDataSerializer, f4) as
              CompleteUploadData
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(_i)
      }
    }
    input.endStructure(descriptor)
    // If every element arrives, seen is 0x1F = 31. If only data arrives, seen is 0x10 = 16 and the
    // other four values stay null.
    return CompleteUploadResponse(seen, f0, f1, f2, f3, f4, null)
  }

  override fun serialize(encoder: Encoder, `value`: CompleteUploadResponse) {
    val output = encoder.beginStructure(descriptor)
    // The model's write method receives the already open output, and endStructure closes it
    // afterwards.
    CompleteUploadResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
