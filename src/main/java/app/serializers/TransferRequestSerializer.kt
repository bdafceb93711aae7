/*
 * Reads and writes TransferRequest, a four-element structure of mobile, amount, uuid and
 * verify_pass, all of them required. deserialize decodes the three strings with
 * decodeStringElement and amount with decodeIntElement, ORing one bit per index into seen. It then
 * passes the values and the mask to the model's constructor. serialize lets the model write its
 * elements between beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.TransferRequest

object TransferRequestSerializer : GeneratedSerializer<TransferRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.TransferRequest", this, 4).apply {
            addElement("mobile", isOptional = false)
            addElement("amount", isOptional = false)
            addElement("uuid", isOptional = false)
            addElement("verify_pass", isOptional = false)
        }

    /**
     * amount, at index 1, is the only non-string element. The order here must match the descriptor
     * and the when branches.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): TransferRequest {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var mobile: String? = null
        // Starts at 0, so an absent amount cannot be told apart from 0 except through bit 1 of
        // seen.
        var amount = 0
        var uuid: String? = null
        var verifyPass: String? = null
        while (loop) {
            // Elements may arrive in any order, because the when dispatches on the element index,
            // not on the position in the input.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    mobile = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    amount = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    uuid = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    verifyPass = input.decodeStringElement(descriptor, 3)
                    // With all four elements present, seen = 1 or 2 or 4 or 8 = 0xF (15). A
                    // missing verify_pass leaves seen at 7.
                    seen = seen or 8
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the decoder has signalled -1.
        input.endStructure(descriptor)
        return TransferRequest(seen, mobile, amount, uuid, verifyPass, null)
    }

    override fun serialize(encoder: Encoder, value: TransferRequest) {
        val output = encoder.beginStructure(descriptor)
        TransferRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
