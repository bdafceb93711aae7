/*
 * Handles PinnedPushListRequest for kotlinx.serialization with two elements: a required type and
 * an optional show_detail integer. Decoding loops over the indices the decoder supplies and
 * records a bit for each one read. It then builds the request from the mask, the PushType and the
 * int. The type serializer comes from PinnedPushListRequest.`$childSerializers`, and encoding
 * hands field output to the model's own writer.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PinnedPushListRequest
import tw.gov.dordador.imc.newtaipay.model.PushType

object PinnedPushListRequestSerializer : GeneratedSerializer<PinnedPushListRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PinnedPushListRequest",
      PinnedPushListRequestSerializer, 2).apply {
    // Index 0 is type and index 1 is show_detail. Only show_detail is flagged optional.
    addElement("type", false)
    addElement("show_detail", true)
  }

  /**
   * Element 0 uses entry 0 of the model's shared array through .value. Element 1 is a plain,
   * non-null IntSerializer, to match decodeIntElement.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      PinnedPushListRequest.`$childSerializers`[0].value,
      IntSerializer,
  )

  override fun deserialize(decoder: Decoder): PinnedPushListRequest {
    val input = decoder.beginStructure(descriptor)
    val serializers = PinnedPushListRequest.`$childSerializers`
    // one bit per element read, in element order
    var seen = 0
    var type: PushType? = null
    // The local starts at 0. If show_detail is absent it stays 0, and bit 0x2 stays clear.
    var showDetail = 0
    var done = false
    while (!done) {
      val index = input.decodeElementIndex(descriptor)
      when  (index) {
        -1 -> done = true
        0 -> {
          // The shared serializer is untyped here, so the result is cast to PushType.
          type = input.decodeSerializableElement(descriptor, 0, serializers[0].value, type) as PushType
          seen = seen or 0x1
        }
        1 -> {
          // The value is read as a primitive int, so a JSON null here cannot be stored in this
          // field.
          showDetail = input.decodeIntElement(descriptor, 1)
          seen = seen or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: with only type present, seen = 0x1. With both elements present, seen = 0x3.
    return PinnedPushListRequest(seen, type, showDetail, null)
  }

  override fun serialize(encoder: Encoder, `value`: PinnedPushListRequest) {
    val output = encoder.beginStructure(descriptor)
    PinnedPushListRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
