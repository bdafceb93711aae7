/*
 * Serializes DonateInvoiceListData with kotlinx.serialization. It has three required elements: a
 * boolean is_success and two strings, invoice_no and message. Decoding reads the elements in
 * whatever order the decoder reports them, fills the slots, and sets one bit per element in a
 * three-bit mask. The model is then built from these. Encoding hands the value to the model's
 * write function between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData

object DonateInvoiceListDataSerializer : GeneratedSerializer<DonateInvoiceListData> {
    /**
     * All three elements are non-optional, and the element count 3 must match the addElement
     * calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData", this, 3).apply {
        addElement("is_success", false)
        addElement("invoice_no", false)
        addElement("message", false)
    }

    /**
     * None of these is nullable, so an explicit null has no nullable path in any branch below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): DonateInvoiceListData {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor=descriptor)
        var seenMask: Int
        var keepGoing: Boolean
        var index: Int

        // Field slots — initialized to throwaway values, overwritten on read
        var v0: Boolean = false
        var v1: String? = null
        var v2: String? = null

        // Decode fields in the order the decoder reports them; -1 ends the structure
        keepGoing = true
        // Example: is_success and invoice_no present with message missing gives 0b011 = 3. All
        // three present gives 0b111 = 7.
        seenMask = 0b000
        while (keepGoing) {
            // DECODE_DONE (-1) stops the loop. Indices outside 0–2 throw UnknownFieldException.
            when (composite.decodeElementIndex(descriptor=descriptor).also { index = it }) {
                0 -> {
                    v0 = composite.decodeBooleanElement(descriptor=descriptor, index=0)
                    seenMask = seenMask or 0b001
                }
                1 -> {
                    v1 = composite.decodeStringElement(descriptor=descriptor, index=1)
                    seenMask = seenMask or 0b010
                }
                2 -> {
                    v2 = composite.decodeStringElement(descriptor=descriptor, index=2)
                    seenMask = seenMask or 0b100
                }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor=descriptor)

        // The mask goes first, the slots follow in descriptor order, and null fills the final
        // constructor parameter.
        return DonateInvoiceListData(seenMask, v0, v1, v2, null)
    }

    override fun serialize(encoder: Encoder, value: DonateInvoiceListData) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor=descriptor)
        DonateInvoiceListData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor=descriptor)
    }
}
