/*
 * Converts RootRoute.RegisterOTPVerify to and from a kotlinx.serialization structure of two
 * required elements: accountType, an OTPAccountType, and account, a String. The serializer for
 * accountType is not named here. It is taken from entry 0 of the route's `$childSerializers`
 * array, both when describing the element and when decoding it. Decoding tracks which elements
 * were read in a bit mask and passes values and mask to the route's mask-taking constructor.
 * Encoding delegates to the route's write$Self method.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType

@OptIn(InternalSerializationApi::class)
object RegisterOTPVerifySerializer : GeneratedSerializer<RootRoute.RegisterOTPVerify> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.RegisterOTPVerify", this, 2
    ).apply {
        addElement("accountType", false)
        addElement("account", false)
    }

    /**
     * Entries of RootRoute.RegisterOTPVerify.`$childSerializers` are unwrapped with .value.
     * Element 0 therefore uses the same accountType serializer here as in deserialize, and element
     * 1 is a plain String.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RootRoute.RegisterOTPVerify.`$childSerializers`[0].value as KSerializer<*>, String.serializer())

    override fun deserialize(decoder: Decoder): RootRoute.RegisterOTPVerify {
        // Held in a local so every accountType element in the loop reads from the same array.
        val childSerializers = RootRoute.RegisterOTPVerify.`$childSerializers`
        // bit mask of the elements read, checked by the deserialization constructor
        var seen = 0
        // Stays null if accountType is absent; the mask bit is the only record of that.
        var accountType: OTPAccountType? = null
        var account: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The array entry is loosely typed, so it is cast to
                        // KSerializer<OTPAccountType> before decoding. The previous accountType is
                        // passed along as the prior value.
                        @Suppress("UNCHECKED_CAST")
                        accountType =
                            decodeSerializableElement(descriptor, index, childSerializers[0].value as KSerializer<OTPAccountType>, accountType)
                        seen = seen or 1
                    }
                    1 -> {
                        account = decodeStringElement(descriptor, index)
                        // Example: input holding only account gives seen 2 with accountType null.
                        // Input holding both gives seen 3.
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return RootRoute.RegisterOTPVerify(seen, accountType, account, null)
    }

    /**
     * write$Self receives this descriptor, keeping index 0 as accountType and index 1 as account.
     */
    override fun serialize(encoder: Encoder, value: RootRoute.RegisterOTPVerify) =
        encoder.encodeStructure(descriptor) {
            RootRoute.RegisterOTPVerify.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        }
}
