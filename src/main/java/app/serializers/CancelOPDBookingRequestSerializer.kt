/*
 * Converts a CancelOPDBookingRequest of four string elements to and from kotlinx.serialization
 * formats. deserialize loops over the element indices the decoder reports, stores each string and
 * records it in a bit mask, then builds the model through its deserializing constructor. serialize
 * wraps the model's own element writer in begin and end structure calls.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest

// Plugin-style serializer; it uses the library's internal primitive serializers.
public object CancelOPDBookingRequestSerializer : GeneratedSerializer<CancelOPDBookingRequest> {
  /**
   * All four elements are required. The count of 4 must match the addElement calls and the four
   * entries of childSerializers.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest", this, 4).also {
    it.addElement("dept_id", isOptional = false)
    it.addElement("doctor_id", isOptional = false)
    it.addElement("opd_date", isOptional = false)
    it.addElement("opd_time_id", isOptional = false)
  }

  /**
   * Plain, non-nullable string serializers, one for each element, in descriptor order.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer,
  )

  public override fun deserialize(decoder: Decoder): CancelOPDBookingRequest {
    // Bit mask of the elements read, checked by the deserializing constructor.
    var seen: Int = 0
    // The locals start as null only because nothing has been read yet. The mask tells the
    // constructor which of them really came from the input.
    var deptId: String? = null
    var doctorId: String? = null
    var opdDate: String? = null
    var opdTimeId: String? = null
    var condition: Boolean = true
    val input = decoder.beginStructure(descriptor)
    while (condition) {
      val fieldId = input.decodeElementIndex(descriptor)
      when (fieldId) {
        0 -> {
          // decodeStringElement yields a non-null string. A null in the input is not accepted
          // here, unlike the nullable calls used elsewhere.
          deptId = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          doctorId = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          opdDate = input.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          opdTimeId = input.decodeStringElement(descriptor, 3)
          seen = seen or 8
        }
        -1 -> condition = false
        else -> throw UnknownFieldException(fieldId)
      }
    }
    input.endStructure(descriptor)
    // When all four fields are read, seen = 1 or 2 or 4 or 8 = 0xF. A request lacking opd_time_id
    // gives 0x7, with bit 0x8 clear.
    return CancelOPDBookingRequest(seen, deptId, doctorId, opdDate, opdTimeId, null)
  }

  public override fun serialize(encoder: Encoder, `value`: CancelOPDBookingRequest): Unit {
    val output2 = encoder.beginStructure(descriptor)
    // The element writes happen inside the open structure and must stay between the begin and end
    // calls.
    CancelOPDBookingRequest.`write$Self$composeApp_PRODRelease`(value, output2, descriptor)
    output2.endStructure(descriptor)
  }
}
