/*
 * Converts a request that wraps a single list of invoice donation entries to and from
 * kotlinx.serialization formats. Encoding hands the field to the model's writeSelf between
 * beginStructure and endStructure. Decoding accepts index 0 or -1, keeps the list and a one-bit
 * presence mask, and passes both to the model's constructor.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceRequest

/** Hand-written stand-in for the compiler plugin's generated serializer. */
@OptIn(InternalSerializationApi::class)
public object DonateInvoiceListRequestSerializer : GeneratedSerializer<DonateInvoiceListRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest", DonateInvoiceListRequestSerializer, 1).apply {
        addElement("invoices", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The list serializer is read from the model's own child serializer array at index 0,
        // through its value property, so the model defines the element type; deserialize reads the
        // same slot.
        val cs = DonateInvoiceListRequest.childSerializers()
        return arrayOf(cs[0].value)
    }

    override fun serialize(encoder: Encoder, value: DonateInvoiceListRequest) {
        val d = this.descriptor
        val output = encoder.beginStructure(d)
        DonateInvoiceListRequest.writeSelf(value, output, d)
        output.endStructure(d)
    }

    override fun deserialize(decoder: Decoder): DonateInvoiceListRequest {
        val d = this.descriptor
        val input = decoder.beginStructure(d)
        val cs = DonateInvoiceListRequest.childSerializers()
        var bits = 0
        // When the input has no invoices element, the list stays null and the constructor receives
        // bits 0; when the element is present, bits becomes 1.
        var invoices: List<DonateInvoiceRequest>? = null
        var done = false
        while (!done) {
            when (val f = input.decodeElementIndex(d)) {
                // The list decoded so far is passed back as the previous value, so a repeated
                // invoices key reaches the list serializer together with the earlier result.
                0 -> { invoices = input.decodeSerializableElement(d, 0, cs[0].value, invoices) as List<DonateInvoiceRequest>?; bits = bits or (1 shl 0) }
                -1 -> done = true
                else -> throw UnknownFieldException(f)
            }
        }
        // Closes the structure once the decoder reports -1.
        input.endStructure(d)
        return DonateInvoiceListRequest(bits = bits, invoices = invoices, serializationConstructorMarker = null)
    }
}
