/*
 * Converts RootRoute.Pregnancy to and from kotlinx.serialization formats as six required strings:
 * memberCode followed by five URL elements. Decoding reads the elements in any order the decoder
 * supplies, keeps each in a nullable local and sets the bit for its index. It then builds the
 * route from the mask and the values. Encoding hands the value to the route's write function
 * inside a begin/end pair.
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
import kotlinx.serialization.internal.StringSerializer

public object PregnancySerializer : GeneratedSerializer<RootRoute.Pregnancy> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.Pregnancy", this, 6).apply {
        addElement("memberCode", isOptional = false)
        addElement("url", isOptional = false)
        addElement("qrcodeUrl", isOptional = false)
        addElement("gpsUrl", isOptional = false)
        addElement("qrcodeReceiveUrl", isOptional = false)
        addElement("gpsReceiveUrl", isOptional = false)
      }

  /**
   * One StringSerializer per element, in index order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      )

  public override fun deserialize(decoder: Decoder): RootRoute.Pregnancy {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var memberCode: String? = null
    var url: String? = null
    var qrcodeUrl: String? = null
    var gpsUrl: String? = null
    var qrcodeReceiveUrl: String? = null
    var gpsReceiveUrl: String? = null
    var readAll = true
    while (readAll) {
      // -1 ends reading; indices above 5 throw UnknownFieldException.
      val idx = input.decodeElementIndex(descriptor)
      when (idx) {
        -1 -> {
          readAll = false
          continue
        }
        0 -> {
          memberCode = input.decodeStringElement(descriptor, 0)
          // Each index n sets bit 2 to the power n, so the bits are 1, 2, 4, 8, 16 and 32.
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          url = input.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          qrcodeUrl = input.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          gpsUrl = input.decodeStringElement(descriptor, 3)
          bitMask0 = bitMask0 or 8
        }
        4 -> {
          qrcodeReceiveUrl = input.decodeStringElement(descriptor, 4)
          // Reading all six gives 63; without qrcodeReceiveUrl the mask is 63 minus 16, which is
          // 47.
          bitMask0 = bitMask0 or 16
        }
        5 -> {
          gpsReceiveUrl = input.decodeStringElement(descriptor, 5)
          // A repeated element overwrites its local; OR-ing the same bit again leaves the mask
          // unchanged.
          bitMask0 = bitMask0 or 32
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Closes the structure after the loop so the decoder consumes its end.
    input.endStructure(descriptor)
    // Values that were not read arrive as null, with their bits clear in the mask.
    return RootRoute.Pregnancy(
        bitMask_0 = bitMask0,
        memberCode = memberCode,
        url = url,
        qrcodeUrl = qrcodeUrl,
        gpsUrl = gpsUrl,
        qrcodeReceiveUrl = qrcodeReceiveUrl,
        gpsReceiveUrl = gpsReceiveUrl,
        serializationConstructorMarker = null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: RootRoute.Pregnancy) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // The route class writes all six elements into the open output.
    RootRoute.Pregnancy.`write$Self$composeApp_PRODRelease`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
