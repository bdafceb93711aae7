// The serializer follows the plugin-generated form, which uses the library's internal types.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.EventCheckInRequest

/**
 * Decodes and encodes a check-in request made of two coordinates and a QR code string, all three
 * marked required. Decoding reads the elements in whatever order the format reports them, tracks
 * the present ones in a bitmask, and passes the values and the mask to the model's constructor.
 * Encoding delegates to the model's own write routine inside one structure.
 */
object EventCheckInRequestSerializer : GeneratedSerializer<EventCheckInRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EventCheckInRequest", EventCheckInRequestSerializer, 3).apply {
    addElement("latitude", false)
    addElement("longitude", false)
    addElement("qrcode", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      DoubleSerializer,
      DoubleSerializer,
      StringSerializer
  )

  override fun deserialize(decoder: Decoder): EventCheckInRequest {
    val decoder = decoder.beginStructure(EventCheckInRequestSerializer.descriptor)
    var seen0 : Int = 0
    // The 0.0 starting values are placeholders. Only the mask tells whether a coordinate was
    // actually read, so a missing latitude and a real 0.0 differ only in bit 1.
    var local0 : Double = 0.0
    var local1 : Double = 0.0
    var local2 : String? = null
    while (true) {
      val index = decoder.decodeElementIndex(EventCheckInRequestSerializer.descriptor)
      if (index == -1) break
      when (index) {
        0 -> {
          local0 = decoder.decodeDoubleElement(EventCheckInRequestSerializer.descriptor, 0)
          // When all three elements arrive, the mask becomes 1 or 2 or 4, which is 7.
          seen0 = seen0 or 1
        }
        1 -> {
          local1 = decoder.decodeDoubleElement(EventCheckInRequestSerializer.descriptor, 1)
          seen0 = seen0 or 2
        }
        2 -> {
          local2 = decoder.decodeStringElement(EventCheckInRequestSerializer.descriptor, 2)
          seen0 = seen0 or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure opened at the top is closed only after the loop has consumed every element the
    // format offered.
    decoder.endStructure(EventCheckInRequestSerializer.descriptor)
    return EventCheckInRequest(
      seen0,
      local0,
      local1,
      local2,
      null
    )
  }

  override fun serialize(encoder: Encoder, value: EventCheckInRequest) {
    // Opening, writing and closing must stay in this order, because the write routine emits the
    // elements into the open structure.
    val encoder = encoder.beginStructure(EventCheckInRequestSerializer.descriptor)
    EventCheckInRequest.`write$Self$composeApp_PRODRelease`(value, encoder, EventCheckInRequestSerializer.descriptor)
    encoder.endStructure(EventCheckInRequestSerializer.descriptor)
  }
}
