/*
 * Converts AddCarRequest to and from a two-element structure, car_no then type, and both elements
 * are declared non-optional. deserialize walks the element indices that the decoder reports,
 * stores each value and sets one bit per element in a mask. It then hands the values and the mask
 * to the AddCarRequest constructor. serialize opens a structure and leaves the element writes to
 * AddCarRequest's write$Self.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.AddCarRequest
import tw.gov.dordador.imc.newtaipay.model.VehicleType

object AddCarRequestSerializer : GeneratedSerializer<AddCarRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AddCarRequest", this, 2).apply {
        addElement("car_no", false)
        addElement("type", false)
      }

  /**
   * Entries follow descriptor index order. The type serializer comes from slot 1 of the model's
   * lazy table, and reading .value builds it on first use.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySers = AddCarRequest.`$childSerializers`
    return arrayOf(
      StringSerializer,            // carNo
      lazySers[1].value,          // type -> VehicleType serializer
    )
  }

  override fun deserialize(decoder: Decoder): AddCarRequest {
    val input = decoder.beginStructure(descriptor)

    var seen = 0
    var carNo: String? = null
    var type: VehicleType? = null

    var keep = true
    // The loop runs until decodeElementIndex returns -1, and any index other than 0 or 1 throws
    // UnknownFieldException. A repeated key overwrites its variable and sets the same bit again.
    while (keep) {
      when (val idx = input.decodeElementIndex(descriptor)) {
        -1 -> keep = false
        0 -> { carNo = input.decodeStringElement(descriptor, 0); seen = seen or 1 }
        1 -> {
          val lazySers = AddCarRequest.`$childSerializers`
          type = input.decodeSerializableElement(descriptor, 1, lazySers[1].value, type) as VehicleType?
          seen = seen or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }

    input.endStructure(descriptor)
    // The mask is 3 when both keys were read and 1 when only car_no arrived, in which case type is
    // passed as null.
    return AddCarRequest(seen, carNo, type, null)
  }

  override fun serialize(encoder: Encoder, value: AddCarRequest) {
    val output = encoder.beginStructure(descriptor)
    AddCarRequest.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
