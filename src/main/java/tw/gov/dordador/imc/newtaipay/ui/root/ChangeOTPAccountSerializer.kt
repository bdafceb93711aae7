/*
 * Converts RootRoute.ChangeOTPAccount to and from any kotlinx.serialization format as a
 * two-element structure: a string "account" and an OTPAccountType "type". Decoding reads elements
 * in whatever order the decoder yields them. It records each index it sees in a bit mask and
 * passes the mask and the values to the route's constructor. Encoding hands the value to the
 * route's own write function. Both directions rely on the element indices fixed by the descriptor.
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
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType

public object ChangeOTPAccountSerializer : GeneratedSerializer<RootRoute.ChangeOTPAccount> {
  /**
   * Element indices follow addElement order: 0 is account and 1 is type; childSerializers and the
   * decode branches must use the same order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.ChangeOTPAccount", this, 2).apply {
        addElement("account", isOptional = false)
        addElement("type", isOptional = false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Only slot 1 of this shared table is read here; its value supplies the OTPAccountType
    // serializer.
    val localChildSerializers = RootRoute.ChangeOTPAccount.`$childSerializers`
    return arrayOf(
        StringSerializer,
        localChildSerializers[1].value as KSerializer<*>,
        )
  }

  public override fun deserialize(decoder: Decoder): RootRoute.ChangeOTPAccount {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    val localChildSerializers = RootRoute.ChangeOTPAccount.`$childSerializers`
    var bitMask0 = 0
    var account: String? = null
    var type: OTPAccountType? = null
    var readAll = true
    while (readAll) {
      // Index -1 means no elements remain; any index other than -1, 0 or 1, such as a decoder's
      // unknown-name code, reaches the else branch and throws UnknownFieldException.
      val idx = input.decodeElementIndex(descriptor)
      when (idx) {
        -1 -> {
          readAll = false
          continue
        }
        0 -> {
          account = input.decodeStringElement(descriptor, 0)
          // Bit 0 marks account as read and bit 1 marks type; reading both gives 1 or 2 = 3, and
          // reading only account gives 1.
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          // The current type is passed as the previous value, so a repeated element is decoded
          // with the earlier one in hand.
          type = input.decodeSerializableElement(descriptor, 1, localChildSerializers[1].value as
              KSerializer<OTPAccountType>, type)
          bitMask0 = bitMask0 or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Closes the structure opened above; it must follow the loop so the decoder consumes the
    // structure's end.
    input.endStructure(descriptor)
    // Fields are handed over possibly null; the mask tells the constructor which of them were
    // present.
    return RootRoute.ChangeOTPAccount(
        bitMask_0 = bitMask0,
        account = account,
        type = type,
        serializationConstructorMarker = null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: RootRoute.ChangeOTPAccount) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // Element writing is left to the route class, between the beginStructure and endStructure
    // calls here.
    RootRoute.ChangeOTPAccount.`write$Self$composeApp_PRODRelease`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
