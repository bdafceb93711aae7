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
import tw.gov.dordador.imc.newtaipay.model.WalletRecordTransaction
import tw.gov.dordador.imc.newtaipay.model.WalletTransactionStatus

/**
 * Converts WalletRecordTransaction to and from kotlinx.serialization formats as eighteen elements,
 * every one added as not optional. Seventeen are nullable: a status, strings, Ints and a nested
 * user. status is decoded with the serializer taken from the model's $childSerializers array, and
 * user with WalletRecordUserSerializer. points_amount alone is a plain Int. deserialize gathers
 * values plus an 18-bit presence mask and builds the model, while serialize hands element writing
 * to the model's write function.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object WalletRecordTransactionSerializer : GeneratedSerializer<WalletRecordTransaction> {
    /**
     * The count 18 matches the addElement calls. Index order here decides both the
     * childSerializers position and the flag bit, from 0x1 for status to 0x20000 for user.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.WalletRecordTransaction", this, 18).also {
        it.addElement("status", false)
        it.addElement("status_name", false)
        it.addElement("type", false)
        it.addElement("type_name", false)
        it.addElement("comment", false)
        it.addElement("handle_at", false)
        it.addElement("transaction_dot_id", false)
        it.addElement("transaction_at", false)
        it.addElement("amount", false)
        it.addElement("payment_amount", false)
        it.addElement("payment_type", false)
        it.addElement("payment_type_name", false)
        it.addElement("payment_card_no", false)
        it.addElement("channel_dot_id", false)
        it.addElement("points_amount", false)
        it.addElement("coupon_code", false)
        it.addElement("coupon_amount", false)
        it.addElement("user", false)
    }

    /**
     * Index 0 casts $childSerializers[0].value to the status serializer and wraps it in nullable.
     * Index 14 is the one entry without nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        (WalletRecordTransaction.`$childSerializers`[0].value as KSerializer<WalletTransactionStatus>).nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer,
        StringSerializer.nullable,
        IntSerializer.nullable,
        WalletRecordUserSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): WalletRecordTransaction = decoder.beginStructure(descriptor).run {
        // The array is fetched once, and only entry 0 is used in the loop.
        val lazySerializers = WalletRecordTransaction.`$childSerializers`
        // Every local except points_amount starts as null; points_amount starts at 0.
        var `-status` : tw.gov.dordador.imc.newtaipay.model.WalletTransactionStatus? = null
        var `-statusName` : kotlin.String? = null
        var `-type` : kotlin.String? = null
        var `-typeName` : kotlin.String? = null
        var `-comment` : kotlin.String? = null
        var `-handleAt` : kotlin.String? = null
        var `-transactionDotId` : kotlin.String? = null
        var `-transactionAt` : kotlin.String? = null
        var `-amount` : kotlin.Int? = null
        var `-paymentAmount` : kotlin.Int? = null
        var `-paymentType` : kotlin.String? = null
        var `-paymentTypeName` : kotlin.String? = null
        var `-paymentCardNo` : kotlin.String? = null
        var `-channelDotId` : kotlin.String? = null
        var `-pointsAmount` : kotlin.Int = 0
        var `-couponCode` : kotlin.String? = null
        var `-couponAmount` : kotlin.Int? = null
        var `-user` : tw.gov.dordador.imc.newtaipay.model.WalletRecordUser? = null
        // 18 bits are in use, so the mask reaches 0x3FFFF when every element arrives. A record
        // with only status, amount and user gives 0x1 | 0x100 | 0x20000 = 0x20101.
        var flags : Int = 0
        var loop = true
        while (loop) {
            // Elements may arrive in any order. -1 ends the loop, and any index above 17 throws
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // The nullable path lets an explicit null status be stored as null while still
                    // setting bit 0x1.
                    `-status` = decodeNullableSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<WalletTransactionStatus>, `-status`)
                    flags = flags or 0x1
                }
                1 -> {
                    `-statusName` = decodeNullableSerializableElement(descriptor, 1, kotlin.String.serializer(), `-statusName`)
                    flags = flags or 0x2
                }
                2 -> {
                    `-type` = decodeNullableSerializableElement(descriptor, 2, kotlin.String.serializer(), `-type`)
                    flags = flags or 0x4
                }
                3 -> {
                    `-typeName` = decodeNullableSerializableElement(descriptor, 3, kotlin.String.serializer(), `-typeName`)
                    flags = flags or 0x8
                }
                4 -> {
                    `-comment` = decodeNullableSerializableElement(descriptor, 4, kotlin.String.serializer(), `-comment`)
                    flags = flags or 0x10
                }
                5 -> {
                    `-handleAt` = decodeNullableSerializableElement(descriptor, 5, kotlin.String.serializer(), `-handleAt`)
                    flags = flags or 0x20
                }
                6 -> {
                    `-transactionDotId` = decodeNullableSerializableElement(descriptor, 6, kotlin.String.serializer(), `-transactionDotId`)
                    flags = flags or 0x40
                }
                7 -> {
                    // transaction_at and handle_at are decoded as plain strings; no date parsing
                    // happens here.
                    `-transactionAt` = decodeNullableSerializableElement(descriptor, 7, kotlin.String.serializer(), `-transactionAt`)
                    flags = flags or 0x80
                }
                8 -> {
                    // amount and payment_amount use the nullable Int path, so a null token yields
                    // null rather than a number.
                    `-amount` = decodeNullableSerializableElement(descriptor, 8, kotlin.Int.serializer(), `-amount`)
                    flags = flags or 0x100
                }
                9 -> {
                    `-paymentAmount` = decodeNullableSerializableElement(descriptor, 9, kotlin.Int.serializer(), `-paymentAmount`)
                    flags = flags or 0x200
                }
                10 -> {
                    `-paymentType` = decodeNullableSerializableElement(descriptor, 10, kotlin.String.serializer(), `-paymentType`)
                    flags = flags or 0x400
                }
                11 -> {
                    `-paymentTypeName` = decodeNullableSerializableElement(descriptor, 11, kotlin.String.serializer(), `-paymentTypeName`)
                    flags = flags or 0x800
                }
                12 -> {
                    `-paymentCardNo` = decodeNullableSerializableElement(descriptor, 12, kotlin.String.serializer(), `-paymentCardNo`)
                    flags = flags or 0x1000
                }
                13 -> {
                    `-channelDotId` = decodeNullableSerializableElement(descriptor, 13, kotlin.String.serializer(), `-channelDotId`)
                    flags = flags or 0x2000
                }
                14 -> {
                    // points_amount is the only element read with decodeIntElement, which has no
                    // null path. A missing value leaves 0, and only bit 0x4000 tells the
                    // constructor whether it arrived.
                    `-pointsAmount` = decodeIntElement(descriptor, 14)
                    flags = flags or 0x4000
                }
                15 -> {
                    `-couponCode` = decodeNullableSerializableElement(descriptor, 15, kotlin.String.serializer(), `-couponCode`)
                    flags = flags or 0x8000
                }
                16 -> {
                    // coupon_amount, unlike points_amount, accepts null through the nullable path.
                    `-couponAmount` = decodeNullableSerializableElement(descriptor, 16, kotlin.Int.serializer(), `-couponAmount`)
                    flags = flags or 0x10000
                }
                17 -> {
                    // The nested user object is decoded by WalletRecordUserSerializer. The current
                    // local is passed as the previous value for a repeated key.
                    `-user` = decodeNullableSerializableElement(descriptor, 17, WalletRecordUserSerializer, `-user`)
                    flags = flags or 0x20000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop has consumed every reported index and before
        // the model is built.
        endStructure(descriptor)
        // Arguments run mask first, then the eighteen values in descriptor index order, then null
        // for the constructor's final parameter. Swapping two values of the same type would
        // compile but put data in the wrong field.
        return@run WalletRecordTransaction(
            flags,
            `-status`,
            `-statusName`,
            `-type`,
            `-typeName`,
            `-comment`,
            `-handleAt`,
            `-transactionDotId`,
            `-transactionAt`,
            `-amount`,
            `-paymentAmount`,
            `-paymentType`,
            `-paymentTypeName`,
            `-paymentCardNo`,
            `-channelDotId`,
            `-pointsAmount`,
            `-couponCode`,
            `-couponAmount`,
            `-user`,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: WalletRecordTransaction) {
        encoder.beginStructure(descriptor).run {
            // The model's write function emits the elements between beginStructure and
            // endStructure on this descriptor.
            WalletRecordTransaction.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

}
