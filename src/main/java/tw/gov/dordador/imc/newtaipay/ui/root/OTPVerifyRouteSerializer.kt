/*
 * Turns RootRoute.OTPVerify into serialized form and back. The route carries two enum-typed
 * elements, an OTPVerifyPageType and an OTPAccountType, plus the String account. Both enum
 * serializers come from the route's `$childSerializers` at indices 0 and 1, so the descriptor,
 * childSerializers and the index switch in deserialize all rely on the same order. Decoded values
 * and a presence mask go to the route constructor, and serialize passes the writing to
 * `write$Self`.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType

public object OTPVerifyRouteSerializer : GeneratedSerializer<RootRoute.OTPVerify> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.OTPVerify",
        this,
        3,
    ).apply {
        addElement("verifyType", isOptional = false)
        addElement("accountType", isOptional = false)
        addElement("account", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RootRoute.OTPVerify.`$childSerializers`
        // Slot 2 is not read from the route table because account is a plain String with a
        // built-in serializer.
        return arrayOf(serializers[0].value, serializers[1].value, String.serializer())
    }

    override fun deserialize(decoder: Decoder): RootRoute.OTPVerify {
        val input = decoder.beginStructure(descriptor)
        val serializers = RootRoute.OTPVerify.`$childSerializers`
        var seen = 0
        var decoding = true
        var verifyType: OTPVerifyPageType? = null
        var accountType: OTPAccountType? = null
        var account: String? = null
        // The loop ends only when the decoder reports -1. Elements may arrive in any order, which
        // is why each one lands in its own local first.
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    verifyType = input.decodeSerializableElement(descriptor, 0, serializers[0].value, verifyType) as OTPVerifyPageType?
                    seen = seen or 1
                }
                1 -> {
                    accountType = input.decodeSerializableElement(descriptor, 1, serializers[1].value, accountType) as OTPAccountType?
                    seen = seen or 2
                }
                2 -> {
                    // With bits 1, 2 and 4, an input carrying only verifyType and account gives
                    // seen 5.
                    account = input.decodeStringElement(descriptor, 2).also { seen = seen or 4 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.OTPVerify(
            seen,
            verifyType,
            accountType,
            account,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.OTPVerify) {
        // The structure opened here must be closed by endStructure after `write$Self` finishes
        // writing the three elements.
        val output = encoder.beginStructure(descriptor)
        RootRoute.OTPVerify.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
