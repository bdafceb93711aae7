// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest

/**
 * Converts AddInvoiceRequest to and from kotlinx.serialization formats as a structure of nine
 * named elements. The descriptor fixes each element's name, index and optional flag.
 * childSerializers lists the element serializers in that same index order. deserialize collects
 * elements into locals plus a presence bitmask and builds the model from them. serialize hands the
 * element writing to the model's own write function.
 */
@OptIn(InternalSerializationApi::class)
object AddInvoiceRequestSerializer : GeneratedSerializer<AddInvoiceRequest> {
    /**
     * The count 9 must match the addElement calls. Passing true marks random_number through
     * comment as optional, while invoice_no, invoice_date and source are added as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest", this, 9).also {
        it.addElement("invoice_no", false)
        it.addElement("invoice_date", false)
        it.addElement("random_number", true)
        it.addElement("seller_tax_id", true)
        it.addElement("encrypt", true)
        it.addElement("seller_name", true)
        it.addElement("amount", true)
        it.addElement("comment", true)
        it.addElement("source", false)
    }

    /**
     * Order must follow the descriptor's indices: index 6, amount, is a nullable Int, and index 8,
     * source, is a plain Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer,
    )

    override fun deserialize(decoder: Decoder): AddInvoiceRequest = decoder.beginStructure(descriptor).run {
        var `-invoiceNo` : kotlin.String? = null
        var `-invoiceDate` : kotlin.String? = null
        var `-randomNumber` : kotlin.String? = null
        var `-sellerTaxId` : kotlin.String? = null
        var `-encrypt` : kotlin.String? = null
        var `-sellerName` : kotlin.String? = null
        var `-amount` : kotlin.Int? = null
        var `-comment` : kotlin.String? = null
        var `-source` : kotlin.Int = 0
        // Bit n is set when element n is read. A payload holding only invoice_no, invoice_date and
        // source ends with 0x1 | 0x2 | 0x100 = 0x103.
        var flags : Int = 0
        var loop = true
        while (loop) {
            // Elements arrive in whatever order the decoder reports them. -1 ends the loop, and
            // any index beyond 8 throws UnknownFieldException. A repeated key overwrites the
            // earlier value, and its bit is already set.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    `-invoiceNo` = decodeStringElement(descriptor, 0)
                    flags = flags or 0x1
                }
                1 -> {
                    `-invoiceDate` = decodeStringElement(descriptor, 1)
                    flags = flags or 0x2
                }
                2 -> {
                    // Passing the current local as the previous value lets a repeated key decode
                    // with the earlier result in hand.
                    `-randomNumber` = decodeNullableSerializableElement(descriptor, 2, kotlin.String.serializer(), `-randomNumber`)
                    flags = flags or 0x4
                }
                3 -> {
                    `-sellerTaxId` = decodeNullableSerializableElement(descriptor, 3, kotlin.String.serializer(), `-sellerTaxId`)
                    flags = flags or 0x8
                }
                4 -> {
                    `-encrypt` = decodeNullableSerializableElement(descriptor, 4, kotlin.String.serializer(), `-encrypt`)
                    flags = flags or 0x10
                }
                5 -> {
                    `-sellerName` = decodeNullableSerializableElement(descriptor, 5, kotlin.String.serializer(), `-sellerName`)
                    flags = flags or 0x20
                }
                6 -> {
                    `-amount` = decodeNullableSerializableElement(descriptor, 6, kotlin.Int.serializer(), `-amount`)
                    flags = flags or 0x40
                }
                7 -> {
                    `-comment` = decodeNullableSerializableElement(descriptor, 7, kotlin.String.serializer(), `-comment`)
                    flags = flags or 0x80
                }
                8 -> {
                    // source starts at 0, so only bit 0x100 lets the constructor tell a decoded
                    // zero from a missing element.
                    `-source` = decodeIntElement(descriptor, 8)
                    flags = flags or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure comes after the loop and before the model is built, closing the structure
        // that beginStructure opened.
        endStructure(descriptor)
        return@run AddInvoiceRequest(
            flags,
            `-invoiceNo`,
            `-invoiceDate`,
            `-randomNumber`,
            `-sellerTaxId`,
            `-encrypt`,
            `-sellerName`,
            `-amount`,
            `-comment`,
            `-source`,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: AddInvoiceRequest) {
        encoder.beginStructure(descriptor).run {
            // The model's write function emits the elements; this method only brackets it with
            // beginStructure and endStructure on the same descriptor.
            AddInvoiceRequest.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

}
