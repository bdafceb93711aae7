/*
 * Converts ParkingBillItem values to and from kotlinx.serialization formats using a seven-element
 * layout. Its indexes tie together the descriptor, childSerializers and the when branches in
 * deserialize. Decoding reads elements in whatever order the input gives them, sets one mask bit
 * per element read and builds the item from the mask and the collected values. Encoding opens a
 * structure, lets ParkingBillItem.writeSelf write the elements, and closes it.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem

@OptIn(InternalSerializationApi::class)
object ParkingBillItemSerializer : GeneratedSerializer<ParkingBillItem> {
    /**
     * Only pay_at and dead_line (indexes 5 and 6) are marked optional, and the other five are
     * declared non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.ParkingBillItem", this, 7
    ).apply {
        addElement("amount", false)
        addElement("offset_amount", false)
        addElement("order_no", false)
        addElement("notice_no", false)
        addElement("park_date", false)
        addElement("pay_at", true)
        addElement("dead_line", true)
    }

    /**
     * The order mirrors the descriptor: amount is a plain Int and offset_amount a nullable Int.
     * order_no, notice_no and park_date are non-null Strings, and pay_at and dead_line are
     * nullable Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        val nullableInt = intSerializer.nullable
        val stringSerializer = String.serializer()
        val nullableString = stringSerializer.nullable
        return arrayOf(
            intSerializer,
            nullableInt,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            nullableString,
            nullableString,
        )
    }

    override fun deserialize(decoder: Decoder): ParkingBillItem {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = 0
        // amount stays 0 if the element never appears, and its clear bit 1 is what separates that
        // from a decoded 0.
        var amount: Int = 0
        var offsetAmount: Int? = null
        var orderNo: String? = null
        var noticeNo: String? = null
        var parkDate: String? = null
        var payAt: String? = null
        var deadLine: String? = null
        var decode = true

        while (decode) {
            // Returns -1 once the structure is exhausted, which stops the loop.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decode = false
                }

                0 -> {
                    amount = composite.decodeIntElement(descriptor, 0)
                    flag = flag or 1
                }

                1 -> {
                    // offset_amount is a nullable Int, so it goes through the nullable element
                    // path rather than decodeIntElement, which would not accept a null value.
                    offsetAmount = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), offsetAmount)
                    flag = flag or 2
                }

                2 -> {
                    // Non-null string elements use decodeStringElement directly, leaving orderNo
                    // null only when the key is absent.
                    orderNo = composite.decodeStringElement(descriptor, 2)
                    flag = flag or 4
                }

                3 -> {
                    noticeNo = composite.decodeStringElement(descriptor, 3)
                    flag = flag or 8
                }

                4 -> {
                    parkDate = composite.decodeStringElement(descriptor, 4)
                    flag = flag or 16
                }

                5 -> {
                    payAt = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), payAt)
                    flag = flag or 32
                }

                6 -> {
                    deadLine = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), deadLine)
                    // With every element present the mask ends at 127, bits 1 through 64 all set.
                    flag = flag or 64
                }

                else -> {
                    // Indexes beyond 6 do not belong to this layout.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return ParkingBillItem(flag, amount, offsetAmount, orderNo, noticeNo, parkDate, payAt, deadLine, null)
    }

    override fun serialize(encoder: Encoder, value: ParkingBillItem) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // writeSelf needs the composite encoder already open, and endStructure closes it
        // afterwards.
        ParkingBillItem.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
