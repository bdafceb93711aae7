// The plugin's descriptor class, the built-in serializers and UnknownFieldException are library-internal.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BorrowInfo

/**
 * Maps BorrowInfo to and from a six-element structure, with every element marked required: three
 * strings (id, item_number, due_date), an Int renew_count, a Boolean hidden_renew and an Int
 * overdue_days. The descriptor, childSerializers and the when branches in deserialize share one
 * index order. Reordering one of them without the others would send values into the wrong fields.
 * deserialize gathers values in locals plus a presence bitmask before building the model, and
 * serialize leaves the element writing to the model's write$Self.
 */
object BorrowInfoSerializer : GeneratedSerializer<BorrowInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BorrowInfo", this, 6).also {
        it.addElement("id", false)
        it.addElement("item_number", false)
        it.addElement("due_date", false)
        it.addElement("renew_count", false)
        it.addElement("hidden_renew", false)
        it.addElement("overdue_days", false)
    }

    /**
     * The primitive slots use IntSerializer and BooleanSerializer directly, with no nullable
     * wrappers. This matches the non-null decodeIntElement and decodeBooleanElement calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val rv = arrayOfNulls<KSerializer<*>>(6)

        rv[0] = StringSerializer
        rv[1] = StringSerializer
        rv[2] = StringSerializer
        rv[3] = IntSerializer
        rv[4] = BooleanSerializer
        rv[5] = IntSerializer
        return rv as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): BorrowInfo {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        var readAll = true
        var bitMask0 = 0
        var id: String? = null //id
        var itemNumber: String? = null //item_number
        var dueDate: String? = null //due_date
        // Primitive locals start at 0 and false rather than null. If an element is absent, its
        // local keeps that starting value, and only its clear bit in bitMask0 shows it was never
        // read.
        var renewCount: Int = 0    //renew_count
        var hiddenRenew: Boolean = false //hidden_renew
        var overdueDays: Int = 0    //overdue_days

        while (readAll) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    id = dec.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    itemNumber = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    dueDate = dec.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    // Bit 8 marks renew_count. Together with bits 1, 2, 4, 16 and 32, a fully
                    // populated item gives a mask of 63.
                    renewCount = dec.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    hiddenRenew = dec.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    overdueDays = dec.decodeIntElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                -1 -> { //DECODE_DONE = -1
                    readAll = false
                }
                else -> {
                    // Reached for any index outside 0 to 5 other than DECODE_DONE.
                    throw UnknownFieldException(idx)
                }
            }
        }
        // Called only after DECODE_DONE, so the decoder can close the object it opened in
        // beginStructure.
        dec.endStructure(descriptor)
        return BorrowInfo(bitMask0, id, itemNumber, dueDate, renewCount, hiddenRenew, overdueDays, null)
    }

    override fun serialize(encoder: Encoder, value: BorrowInfo) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        BorrowInfo.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
