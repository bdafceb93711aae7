// The plugin-generated descriptor and the unknown-field exception are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.WalletRecordData
import tw.gov.dordador.imc.newtaipay.model.WalletRecordTransaction
import tw.gov.dordador.imc.newtaipay.model.WalletRecordType

/**
 * Serializes WalletRecordData as nine elements, including a record type and a nested transaction.
 * deserialize records the elements it reads in a seen-mask before calling the model's constructor,
 * and serialize delegates to write$Self.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WalletRecordDataSerializer : GeneratedSerializer<WalletRecordData> {
    /**
     * Nine elements, indexed by the order of the addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.WalletRecordData", WalletRecordDataSerializer, 9
    ).apply {
        // false marks each element as required in the descriptor.
        addElement("id", false)
        addElement("type", false)
        addElement("type_name", false)
        addElement("description", false)
        addElement("twd", false)
        addElement("amount", false)
        addElement("created_at", false)
        addElement("comment", false)
        addElement("transaction", false)
    }

    /**
     * Order matches the descriptor, and only id at index 0 is non-null. type comes from
     * WalletRecordType's companion serializer and transaction at index 8 from
     * WalletRecordTransactionSerializer, both wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        WalletRecordType.Companion.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        WalletRecordTransactionSerializer.nullable,
    )

    /**
     * Loops until decodeElementIndex returns -1, decoding each element into its local and setting
     * its bit, then builds the record from the mask and the nine values.
     */
    override fun deserialize(decoder: Decoder): WalletRecordData {
        val descriptor = WalletRecordDataSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        var loop: Boolean = true
        // Bit n is set once element n has been read
        var seenMask = 0
        // Defaults to 0 because id is a non-null Int; a missing "id" leaves this 0 with bit 0
        // clear.
        var id: Int = 0
        // The other eight locals start as null and stay null for absent elements.
        var type: WalletRecordType? = null
        var typeName: String? = null
        var description: String? = null
        var twd: Int? = null
        var amount: Int? = null
        var createdAt: String? = null
        var comment: String? = null
        var transaction: WalletRecordTransaction? = null

        while (loop) {
            // Any index other than -1 and 0..8 throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                        // Read as a primitive int to match the non-null entry at index 0, so a
                        // null "id" cannot be stored here.
                        id = composite.decodeIntElement(descriptor, 0)
                        seenMask = seenMask or (1 shl 0)
                }
                1 -> {
                        // Decoded with the same companion serializer listed at index 1 of
                        // childSerializers.
                        type = composite.decodeNullableSerializableElement(descriptor, 1, WalletRecordType.Companion.serializer(), type)
                        seenMask = seenMask or (1 shl 1)
                }
                2 -> {
                        typeName = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), typeName)
                        seenMask = seenMask or (1 shl 2)
                }
                3 -> {
                        description = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), description)
                        seenMask = seenMask or (1 shl 3)
                }
                4 -> {
                        // twd and amount (indices 4 and 5) are both nullable Ints.
                        twd = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), twd)
                        seenMask = seenMask or (1 shl 4)
                }
                5 -> {
                        amount = composite.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), amount)
                        seenMask = seenMask or (1 shl 5)
                }
                6 -> {
                        createdAt = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), createdAt)
                        seenMask = seenMask or (1 shl 6)
                }
                7 -> {
                        comment = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), comment)
                        seenMask = seenMask or (1 shl 7)
                }
                8 -> {
                        // The nested transaction is decoded as its own structure by
                        // WalletRecordTransactionSerializer, with the current value passed as the
                        // previous one.
                        transaction = composite.decodeNullableSerializableElement(descriptor, 8, WalletRecordTransactionSerializer, transaction)
                        // With all nine elements read, seenMask is 2^9 - 1 = 511; with only id and
                        // amount it is 1 + 32 = 33.
                        seenMask = seenMask or (1 shl 8)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure after -1 and before the constructor runs.
        composite.endStructure(descriptor)
        // Deserialization constructor: the mask lets it check for missing elements
        return WalletRecordData(seenMask, id, type, typeName, description, twd, amount, createdAt, comment, transaction, null)
    }

    /**
     * Opens the structure, lets write$Self encode the elements, then closes it with the same
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: WalletRecordData) {
        val descriptor = WalletRecordDataSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)
        WalletRecordData.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
