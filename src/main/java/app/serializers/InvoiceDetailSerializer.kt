/*
 * Reads and writes InvoiceDetail as a structure of four elements. The descriptor fixes each
 * element's name and index, childSerializers lists their types in the same order, and deserialize
 * maps each index to a field and a bit, so all three must change together.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetail

@OptIn(InternalSerializationApi::class)
object InvoiceDetailSerializer : GeneratedSerializer<InvoiceDetail> {
    /**
     * Element indices follow addElement order: description is 0, quantity is 1, unit_price is 2
     * and amount is 3. All four are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.InvoiceDetail", this, 4
    ).apply {
        addElement("description", isOptional = false)
        addElement("quantity", isOptional = false)
        addElement("unit_price", isOptional = false)
        addElement("amount", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), Int.serializer(), Int.serializer(), Int.serializer()
    )

    override fun deserialize(decoder: Decoder): InvoiceDetail {
        val s = decoder.beginStructure(descriptor)
        // Bit n is set once element n is decoded. Input with only description and amount gives 0x1
        // or 0x8 = 0x9, and this mask goes to the constructor along with the values.
        var seen = 0
        var description = null as String?
        var quantity = 0
        var unitPrice = 0
        var amount = 0
        loop@ while (true) {
            when (val i = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> { description = s.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { quantity = s.decodeIntElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { unitPrice = s.decodeIntElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { amount = s.decodeIntElement(descriptor, 3); seen = seen or 0x8 }
                else -> throw UnknownFieldException(i)
            }
        }
        s.endStructure(descriptor)
        return InvoiceDetail(seen, description, quantity, unitPrice, amount, null)
    }

    override fun serialize(encoder: Encoder, value: InvoiceDetail) {
        val out = encoder.beginStructure(descriptor)
        // Writes the elements through the model's own method, which receives this same descriptor
        // so its element indices match the ones above.
        InvoiceDetail.`write$Self$composeApp_PRODRelease`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
