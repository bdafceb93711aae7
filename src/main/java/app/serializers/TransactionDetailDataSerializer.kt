/*
 * Converts TransactionDetailData, a twenty-element record, to and from a structured format with
 * kotlinx.serialization. The descriptor names the elements in a fixed order, and childSerializers
 * gives a nullable serializer for each one at the same index. deserialize keeps one local variable
 * per element and fills them as keys arrive, in any order, setting bit n of an Int mask when
 * element n is read. The mask and the twenty values, in descriptor order, go to the
 * TransactionDetailData constructor. serialize hands element writing to the model's write$Self
 * function.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.TransactionChannel
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData
import tw.gov.dordador.imc.newtaipay.model.TransactionOrder

object TransactionDetailDataSerializer : GeneratedSerializer<TransactionDetailData> {
    override val descriptor: SerialDescriptor = run {
        // All twenty elements are marked not optional, yet every serializer for them allows null,
        // so a key may carry null and still be counted as read.
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.TransactionDetailData", this, 20).apply {
            addElement("transaction_serial", false)
            addElement("status", false)
            addElement("status_name", false)
            addElement("type", false)
            addElement("type_name", false)
            addElement("transaction_dot_id", false)
            addElement("transaction_at", false)
            addElement("amount", false)
            addElement("payment_amount", false)
            addElement("payment_type", false)
            addElement("payment_type_name", false)
            addElement("payment_card_no", false)
            addElement("channel_dot_id", false)
            addElement("points_amount", false)
            addElement("coupon_code", false)
            addElement("coupon_amount", false)
            addElement("expired_at", false)
            addElement("payment_url", false)
            addElement("channel", false)
            addElement("order", false)
        }
    }

    /**
     * Four entries (7, 8, 13 and 15) are nullable Int; elements 18 and 19 use
     * TransactionChannelSerializer and TransactionOrderSerializer; the remaining fourteen are
     * nullable String. Position i describes descriptor element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        TransactionChannelSerializer.nullable,
        TransactionOrderSerializer.nullable,
    )

    override fun deserialize(
        decoder: Decoder,
    ): TransactionDetailData {
        val composite = decoder.beginStructure(descriptor)
        // Every local starts as null, which is what the constructor receives for any element the
        // input leaves out.
        var transactionSerial: String? = null
        var status: String? = null
        var statusName: String? = null
        var type: String? = null
        var typeName: String? = null
        var transactionDotId: String? = null
        var transactionAt: String? = null
        var amount: Int? = null
        var paymentAmount: Int? = null
        var paymentType: String? = null
        var paymentTypeName: String? = null
        var paymentCardNo: String? = null
        var channelDotId: String? = null
        var pointsAmount: Int? = null
        var couponCode: String? = null
        var couponAmount: Int? = null
        var expiredAt: String? = null
        var paymentUrl: String? = null
        var channel: TransactionChannel? = null
        var order: TransactionOrder? = null
        // bit n of seen marks element n as read
        var seen = 0
        // One Int is enough for the mask: twenty elements use bits 0 through 19, so a payload
        // carrying every key ends with seen = 0xFFFFF.
        var readMore = true
        while (readMore) {
            // Keys may arrive in any order; DECODE_DONE stops the loop, and an index outside 0 to
            // 19 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                0 -> {
                    // Each branch passes the current value as the previous one; a key repeated in
                    // the input is decoded again, and the later value replaces the earlier one.
                    transactionSerial = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), transactionSerial)
                    seen = seen or 1
                }
                1 -> {
                    status = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), status)
                    seen = seen or 2
                }
                2 -> {
                    statusName = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), statusName)
                    seen = seen or 4
                }
                3 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), type)
                    seen = seen or 8
                }
                4 -> {
                    typeName = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), typeName)
                    seen = seen or 0x10
                }
                5 -> {
                    transactionDotId = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), transactionDotId)
                    seen = seen or 0x20
                }
                6 -> {
                    transactionAt = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), transactionAt)
                    seen = seen or 0x40
                }
                7 -> {
                    // Numeric elements 7, 8, 13 and 15 use Int.serializer(), so their values must
                    // decode as an Int; the other scalar elements are decoded as String.
                    amount = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), amount)
                    seen = seen or 0x80
                }
                8 -> {
                    paymentAmount = composite.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), paymentAmount)
                    seen = seen or 0x100
                }
                9 -> {
                    paymentType = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), paymentType)
                    seen = seen or 0x200
                }
                10 -> {
                    paymentTypeName = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), paymentTypeName)
                    seen = seen or 0x400
                }
                11 -> {
                    paymentCardNo = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), paymentCardNo)
                    seen = seen or 0x800
                }
                12 -> {
                    channelDotId = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), channelDotId)
                    seen = seen or 0x1000
                }
                13 -> {
                    pointsAmount = composite.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), pointsAmount)
                    seen = seen or 0x2000
                }
                14 -> {
                    couponCode = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), couponCode)
                    seen = seen or 0x4000
                }
                15 -> {
                    couponAmount = composite.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), couponAmount)
                    seen = seen or 0x8000
                }
                16 -> {
                    expiredAt = composite.decodeNullableSerializableElement(descriptor, 16, String.serializer(), expiredAt)
                    // Bit values double with the index: element 16 sets 0x10000, which is 1
                    // shifted left 16 places.
                    seen = seen or 0x10000
                }
                17 -> {
                    paymentUrl = composite.decodeNullableSerializableElement(descriptor, 17, String.serializer(), paymentUrl)
                    seen = seen or 0x20000
                }
                18 -> {
                    // The nested channel object is decoded by TransactionChannelSerializer; a null
                    // value leaves channel null but still sets bit 0x40000.
                    channel = composite.decodeNullableSerializableElement(descriptor, 18, TransactionChannelSerializer, channel)
                    seen = seen or 0x40000
                }
                19 -> {
                    // order, the last element, sets the highest bit in use, 0x80000 = 524288.
                    order = composite.decodeNullableSerializableElement(descriptor, 19, TransactionOrderSerializer, order)
                    seen = seen or 0x80000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called only after DECODE_DONE, so the decoder sees the whole structure
        // consumed before the object is built.
        composite.endStructure(descriptor)
        // After the mask, arguments follow descriptor order. For example, input with only
        // "transaction_serial", "amount" and "order" gives seen = 1 or 0x80 or 0x80000 = 0x80081,
        // and the other seventeen values stay null. The trailing null fills the constructor's last
        // parameter.
        return TransactionDetailData(
            seen,
            transactionSerial,
            status,
            statusName,
            type,
            typeName,
            transactionDotId,
            transactionAt,
            amount,
            paymentAmount,
            paymentType,
            paymentTypeName,
            paymentCardNo,
            channelDotId,
            pointsAmount,
            couponCode,
            couponAmount,
            expiredAt,
            paymentUrl,
            channel,
            order,
            null,
        )
    }

    /**
     * Encoding opens the structure with the same descriptor used for decoding, lets the model's
     * write$Self function emit the elements, and then closes it.
     */
    override fun serialize(
        encoder: Encoder,
        value: TransactionDetailData,
    ) {
        val composite = encoder.beginStructure(descriptor)
        TransactionDetailData.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
