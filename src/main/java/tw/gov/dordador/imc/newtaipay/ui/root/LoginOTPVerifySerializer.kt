/*
 * Converts RootRoute.LoginOTPVerify to and from kotlinx.serialization formats as four required
 * elements: the strings account, credential and otpToken, and the boolean isBio. Decoding takes
 * elements in whatever order the decoder gives and fills one local per element. It sets one bit of
 * a mask per index, and the constructor receives that mask with the values. Encoding is delegated
 * to the route's write function.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object LoginOTPVerifySerializer : GeneratedSerializer<RootRoute.LoginOTPVerify> {
  /**
   * Indices 0 to 3 follow addElement order and match the four childSerializers and the decode
   * branches.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.LoginOTPVerify", this, 4).apply {
        addElement("account", isOptional = false)
        addElement("credential", isOptional = false)
        addElement("otpToken", isOptional = false)
        addElement("isBio", isOptional = false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer,
      BooleanSerializer,
      )

  public override fun deserialize(decoder: Decoder): RootRoute.LoginOTPVerify {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var account: String? = null
    var credential: String? = null
    var otpToken: String? = null
    // isBio starts as false rather than null, so only bit 3 of the mask shows whether it was
    // actually read.
    var isBio = false
    var readAll = true
    while (readAll) {
      // -1 ends the loop; an index above 3 throws UnknownFieldException.
      val idx = input.decodeElementIndex(descriptor)
      when (idx) {
        -1 -> {
          readAll = false
          continue
        }
        0 -> {
          account = input.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          credential = input.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          otpToken = input.decodeStringElement(descriptor, 2)
          // Bits are 1, 2, 4 and 8 for indices 0 to 3; reading all four gives 15, and a missing
          // otpToken gives 11.
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          // Read with the primitive boolean call rather than through a serializer.
          isBio = input.decodeBooleanElement(descriptor, 3)
          bitMask0 = bitMask0 or 8
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Runs after the loop to close the structure opened by beginStructure.
    input.endStructure(descriptor)
    return RootRoute.LoginOTPVerify(
        bitMask_0 = bitMask0,
        account = account,
        credential = credential,
        otpToken = otpToken,
        isBio = isBio,
        serializationConstructorMarker = null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: RootRoute.LoginOTPVerify) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // The route class writes the four elements into the output opened above.
    RootRoute.LoginOTPVerify.`write$Self$composeApp_PRODRelease`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
