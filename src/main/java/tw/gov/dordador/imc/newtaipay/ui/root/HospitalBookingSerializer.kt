/*
 * Converts RootRoute.HospitalBooking to and from kotlinx.serialization formats as a structure of
 * two required elements: "type", a HospitalBookingType, and "data", a HospitalBookingData. The
 * type serializer comes from slot 0 of the route's shared child serializer table, while data
 * always goes through HospitalBookingDataSerializer. Decoding gathers elements in any order into
 * nullable locals and a bit mask for the route constructor. Encoding delegates to the route's
 * write function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.serializers.HospitalBookingDataSerializer
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType

public object HospitalBookingSerializer : GeneratedSerializer<RootRoute.HospitalBooking> {
  /**
   * Index 0 is type and index 1 is data; the arrays and decode branches below follow this order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.HospitalBooking", this, 2).apply {
        addElement("type", isOptional = false)
        addElement("data", isOptional = false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The value in slot 0 is the HospitalBookingType serializer; the data slot is filled directly
    // instead.
    val localChildSerializers = RootRoute.HospitalBooking.`$childSerializers`
    return arrayOf(
        localChildSerializers[0].value as KSerializer<*>,
        HospitalBookingDataSerializer,
        )
  }

  public override fun deserialize(decoder: Decoder): RootRoute.HospitalBooking {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    val localChildSerializers = RootRoute.HospitalBooking.`$childSerializers`
    var bitMask0 = 0
    var type: HospitalBookingType? = null
    var data: HospitalBookingData? = null
    var readAll = true
    while (readAll) {
      // Elements can arrive in any order; -1 ends the loop and an unrecognised index throws
      // UnknownFieldException.
      val idx = input.decodeElementIndex(descriptor)
      when (idx) {
        -1 -> {
          readAll = false
          continue
        }
        0 -> {
          // The earlier type, null on first sight, is passed as the previous value for a repeated
          // element.
          type = input.decodeSerializableElement(descriptor, 0, localChildSerializers[0].value as
              KSerializer<HospitalBookingType>, type)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          data = input.decodeSerializableElement(descriptor, 1, HospitalBookingDataSerializer, data)
          // Type sets 1 and data sets 2, so a full read leaves 3 and input holding only data
          // leaves 2.
          bitMask0 = bitMask0 or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Closes the structure after the last element so the decoder can consume its end.
    input.endStructure(descriptor)
    return RootRoute.HospitalBooking(
        bitMask_0 = bitMask0,
        type = type,
        data = data,
        serializationConstructorMarker = null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: RootRoute.HospitalBooking) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // The route class writes both elements into the output opened here before it is closed.
    RootRoute.HospitalBooking.`write$Self$composeApp_PRODRelease`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
