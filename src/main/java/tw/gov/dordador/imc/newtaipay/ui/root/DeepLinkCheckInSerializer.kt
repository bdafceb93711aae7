/*
 * Converts RootRoute.DeepLinkCheckIn to and from kotlinx.serialization formats as two optional,
 * nullable strings named "checkin_id" and "activity_code". Decoding collects whatever elements the
 * decoder yields and tracks which ones arrived in a bit mask. It then builds the route from the
 * mask and the values. Encoding passes the value to the route's own write function between
 * structure begin and end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object DeepLinkCheckInSerializer : GeneratedSerializer<RootRoute.DeepLinkCheckIn> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.DeepLinkCheckIn", this, 2).apply {
        // Optional means the element may be absent from the input; its variable then stays null
        // and its bit stays 0.
        addElement("checkin_id", isOptional = true)
        addElement("activity_code", isOptional = true)
      }

  /**
   * Nullable wrappers let each element carry an explicit null as well as a string.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer.nullable,
      StringSerializer.nullable,
      )

  public override fun deserialize(decoder: Decoder): RootRoute.DeepLinkCheckIn {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var checkinId: String? = null
    var activityCode: String? = null
    var readAll = true
    while (readAll) {
      // Index -1 ends the loop; any index past 1 throws UnknownFieldException.
      val idx = input.decodeElementIndex(descriptor)
      when (idx) {
        -1 -> {
          readAll = false
          continue
        }
        0 -> {
          // Reads through the plain StringSerializer; the nullable decode call itself handles a
          // null value in the input.
          checkinId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, checkinId)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          activityCode = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
              activityCode)
          // With only activity_code present the mask is 2 and checkinId stays null; with both
          // present it is 3.
          bitMask0 = bitMask0 or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Must run after the loop so the decoder consumes the end of the structure.
    input.endStructure(descriptor)
    return RootRoute.DeepLinkCheckIn(
        bitMask_0 = bitMask0,
        checkinId = checkinId,
        activityCode = activityCode,
        serializationConstructorMarker = null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: RootRoute.DeepLinkCheckIn) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // Element writing is delegated to the route class, which receives this descriptor and the open
    // output.
    RootRoute.DeepLinkCheckIn.`write$Self$composeApp_PRODRelease`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
