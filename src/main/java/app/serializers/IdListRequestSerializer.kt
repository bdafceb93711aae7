/*
 * Serializes IdListRequest as a structure with one non-optional ids list. The list serializer is
 * taken lazily from the model's $childSerializers table rather than built here. Decoding records
 * in a one-bit mask whether ids appeared, and encoding is delegated to write$Self.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.IdListRequest

object IdListRequestSerializer : GeneratedSerializer<IdListRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.IdListRequest", this, 1).apply {
        addElement("ids", false)
      }

  /**
   * Reading .value forces the lazy serializer in slot 0 the first time it is needed.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySers = IdListRequest.`$childSerializers`
    return arrayOf(
      lazySers[0].value, // ids
    )
  }

  override fun deserialize(decoder: Decoder): IdListRequest {
    val input = decoder.beginStructure(descriptor)
    var ids: List<String>? = null
    var seen = 0
    var keepGoing = true
    while (keepGoing) {
      when (val idx = input.decodeElementIndex(descriptor)) {
        -1 -> keepGoing = false
        0 -> {
          val lazySers = IdListRequest.`$childSerializers`
          // The result is cast to List<String>? because the table entry does not carry the element
          // type into this call.
          @Suppress("UNCHECKED_CAST")
          ids = input.decodeSerializableElement(descriptor, 0, lazySers[0].value, ids) as List<String>?
          seen = seen or 1
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    input.endStructure(descriptor)
    // seen is 1 when ids was read and 0 for an empty object, which leaves ids null.
    return IdListRequest(seen, ids = ids, null)
  }

  override fun serialize(encoder: Encoder, value: IdListRequest) {
    val output = encoder.beginStructure(descriptor)
    IdListRequest.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
