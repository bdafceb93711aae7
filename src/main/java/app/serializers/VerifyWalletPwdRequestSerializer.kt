/*
 * Serializes VerifyWalletPwdRequest with kotlinx.serialization. It has a verify_type of type
 * VerifyWalletPwdType and a nullable hashed_password string. The verify_type serializer is not
 * built here; it is taken from element 0 of the model's own lazy childSerializers array, and the
 * same entry is used for both the descriptor list and decoding. Decoding fills two slots and a
 * two-bit mask; encoding delegates to the model's write function.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdRequest
import tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdType

object VerifyWalletPwdRequestSerializer : GeneratedSerializer<VerifyWalletPwdRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdRequest", this, 2).apply {
        // Both elements are optional, so either key may be absent from the input.
        addElement("verify_type", true)
        addElement("hashed_password", true)
    }

    /**
     * Entry 0 is the lazy value stored on the model, cast to KSerializer. Entry 1 is a nullable
     * string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VerifyWalletPwdRequest.`$childSerializers`[0].value as KSerializer<*>,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): VerifyWalletPwdRequest {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor=descriptor)
        // This is read once per call, so both branches below use the same array the
        // childSerializers method draws from.
        val childSerializers = VerifyWalletPwdRequest.`$childSerializers`
        var seenMask: Int
        var keepGoing: Boolean
        var index: Int

        // Field slots — initialized to throwaway values, overwritten on read
        var v0: VerifyWalletPwdType? = null
        var v1: String? = null

        // Decode fields in the order the decoder reports them; -1 ends the structure
        keepGoing = true
        // Example: a body with only verify_type sets bit 0, giving 0b01 = 1, and v1 stays null.
        seenMask = 0b00
        while (keepGoing) {
            when (composite.decodeElementIndex(descriptor=descriptor).also { index = it }) {
                0 -> {
                    // verify_type is decoded with the model's own serializer, and the cast turns
                    // it into KSerializer<VerifyWalletPwdType>.
                    v0 = composite.decodeSerializableElement(descriptor=descriptor, index=0, deserializer=childSerializers[0].value as KSerializer<VerifyWalletPwdType>, previousValue=v0)
                    seenMask = seenMask or 0b01
                }
                1 -> {
                    v1 = composite.decodeNullableSerializableElement(descriptor=descriptor, index=1, deserializer=String.serializer(), previousValue=v1)
                    seenMask = seenMask or 0b10
                }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor=descriptor)

        // When verify_type was absent, v0 is still null here and bit 0 is clear.
        return VerifyWalletPwdRequest(seenMask, v0, v1, null)
    }

    override fun serialize(encoder: Encoder, value: VerifyWalletPwdRequest) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor=descriptor)
        VerifyWalletPwdRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor=descriptor)
    }
}
