/*
 * Converts RootRoute.BookBorrow to and from kotlinx.serialization formats, carrying the route's
 * single BookBorrowType element. The descriptor fixes the element order. childSerializers and
 * deserialize both take the enum serializer from RootRoute.BookBorrow.`$childSerializers` at that
 * same index. serialize hands the actual field writing to the route's `write$Self`, called between
 * beginStructure and endStructure.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType

public object BookBorrowRouteSerializer : GeneratedSerializer<RootRoute.BookBorrow> {

    /**
     * The name given here is the serial name formats see, and the element count of 1 must equal
     * the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.BookBorrow",
        this,
        1,
    ).apply {
        addElement("type", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 of the route's table must stay aligned with element 0, "type", in the
        // descriptor.
        val serializers = RootRoute.BookBorrow.`$childSerializers`
        return arrayOf(serializers[0].value)
    }

    override fun deserialize(decoder: Decoder): RootRoute.BookBorrow {
        val input = decoder.beginStructure(descriptor)
        val serializers = RootRoute.BookBorrow.`$childSerializers`
        // Bit mask of decoded elements. Bit 1 means "type" was read, so an input without it
        // reaches the constructor with seen equal to 0 and borrowType null.
        var seen = 0
        var decoding = true
        var borrowType: BookBorrowType? = null
        while (decoding) {
            // -1 is the library's DECODE_DONE. Any other index not in the descriptor falls to the
            // else branch and aborts with UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    borrowType = input.decodeSerializableElement(descriptor, 0, serializers[0].value, borrowType) as BookBorrowType?
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.BookBorrow(
            seen,
            borrowType,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.BookBorrow) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.BookBorrow.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
