/*
 * Converts an UploadStepRequest to and from a one-element structure whose only key, steps, holds a
 * list. The list's serializer is not named here. It comes from index 0 of the model's lazy
 * `$childSerializers` array, which both childSerializers and deserialize read. deserialize sets
 * bit 1 once steps is read and passes that mask with the list to the constructor. serialize leaves
 * the element write to the model's own method.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest

/** Auto-generated kotlinx.serialization serializer for [UploadStepRequest]. */
@OptIn(InternalSerializationApi::class)
public object UploadStepRequestSerializer : GeneratedSerializer<UploadStepRequest> {
  /**
   * steps is the only element, at index 0, and it is registered as not optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "tw.gov.dordador.imc.newtaipay.model.UploadStepRequest", generatedSerializer =
      UploadStepRequestSerializer, elementsCount = 1).apply {
    addElement("steps", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Each call reads the lazy entry again, and after its first access the entry returns the same
    // serializer instance.
    return arrayOf(UploadStepRequest.`$childSerializers`[0].value)
  }

  override fun deserialize(decoder: Decoder): UploadStepRequest {
    val input = decoder.beginStructure(descriptor)
    val lazySerializers = UploadStepRequest.`$childSerializers`
    // bit n is set once element n has been read
    var seen = 0
    var f0: List<*>? = null
    // Any index other than 0 or -1 throws UnknownFieldException. A repeated steps key decodes
    // again, with the earlier list passed as the previous value.
    loop@ while (true) {
      when(val _i = input.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          f0 = input.decodeSerializableElement(descriptor, 0, lazySerializers[0].value, f0) as List<*>
          seen = seen or 1
        }
        else -> throw UnknownFieldException(_i)
      }
    }
    input.endStructure(descriptor)
    // If steps is absent, seen is 0 and f0 is null. If it is present, seen is 1.
    return UploadStepRequest(seen, f0, null)
  }

  override fun serialize(encoder: Encoder, `value`: UploadStepRequest) {
    val output = encoder.beginStructure(descriptor)
    UploadStepRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
