/*
 * Reads and writes RootRoute.MemberOTPVerify as a structure with one OTPAccountType element, type.
 * The serializer for that element is entry 0 of the companion's lazyChildSerializers, used both
 * when listing child serializers and when decoding. Decoding stores the value and a one-bit mask,
 * then constructs the route; encoding lets writeSelf fill the opened structure.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType

object MemberOTPVerifyRouteSerializers : GeneratedSerializer<RootRoute.MemberOTPVerify> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.MemberOTPVerify", this, 1).apply {
        addElement("type", false)
    }

    /**
     * This is the same lazy entry used at decode time, so the listed child serializer matches the
     * one that reads type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RootRoute.MemberOTPVerify.lazyChildSerializers[0].value)

    override fun deserialize(decoder: Decoder): RootRoute.MemberOTPVerify {
        var index: Int
        // one bit per element that was read
        var seen = 0
        var type: OTPAccountType? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> break@loop
                0 -> {
                    // The cast narrows the decoded value to OTPAccountType, and the previous type
                    // is passed as the prior value.
                    type = input.decodeSerializableElement(descriptor, 0, RootRoute.MemberOTPVerify.lazyChildSerializers[0].value, type) as OTPAccountType
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If the input had no type element, seen is 0 and type is passed as null.
        return RootRoute.MemberOTPVerify(seen, type, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.MemberOTPVerify) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.MemberOTPVerify.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
