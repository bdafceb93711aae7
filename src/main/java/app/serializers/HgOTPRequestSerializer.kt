/*
 * Serializes HgOTPRequest with kotlinx.serialization. It has four required string elements: phone,
 * id_no, case_id and otp_code. Decoding takes indices from the decoder until DECODE_DONE, copies
 * each string into its slot, and sets the matching bit of a four-bit mask. The model is then built
 * from the mask and the slots. Encoding defers the field writing to the model's own write function
 * inside one structure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.HgOTPRequest

object HgOTPRequestSerializer : GeneratedSerializer<HgOTPRequest> {
    /**
     * None of the four keys is optional, and none is nullable in childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgOTPRequest", this, 4).apply {
        addElement("phone", false)
        addElement("id_no", false)
        addElement("case_id", false)
        addElement("otp_code", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): HgOTPRequest {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor=descriptor)
        var seenMask: Int
        var keepGoing: Boolean
        var index: Int

        // Field slots — initialized to throwaway values, overwritten on read
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null

        // Decode fields in the order the decoder reports them; -1 ends the structure
        keepGoing = true
        // Example: a body with phone, id_no and case_id but no otp_code ends with mask 0b0111 = 7.
        // A full body gives 0b1111 = 15.
        seenMask = 0b0000
        while (keepGoing) {
            // Keys may come in any order. The index, not the position in the input, picks the
            // branch, and an index outside 0–3 throws.
            when (composite.decodeElementIndex(descriptor=descriptor).also { index = it }) {
                0 -> {
                    v0 = composite.decodeStringElement(descriptor=descriptor, index=0)
                    seenMask = seenMask or 0b0001
                }
                1 -> {
                    v1 = composite.decodeStringElement(descriptor=descriptor, index=1)
                    seenMask = seenMask or 0b0010
                }
                2 -> {
                    v2 = composite.decodeStringElement(descriptor=descriptor, index=2)
                    seenMask = seenMask or 0b0100
                }
                3 -> {
                    v3 = composite.decodeStringElement(descriptor=descriptor, index=3)
                    seenMask = seenMask or 0b1000
                }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor=descriptor)

        // Slots are passed in descriptor order after the mask, which records which of the four
        // were really read.
        return HgOTPRequest(seenMask, v0, v1, v2, v3, null)
    }

    override fun serialize(encoder: Encoder, value: HgOTPRequest) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor=descriptor)
        HgOTPRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor=descriptor)
    }
}
