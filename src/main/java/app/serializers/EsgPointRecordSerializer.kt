/*
 * Reads and writes EsgPointRecord, six required keys: a Long id, three Strings (card_id,
 * transaction_date and vehicle_code) and two Doubles for carbon emission and reduction. Each key
 * is decoded with the primitive decode call that matches its childSerializers entry, and its index
 * sets one bit in a mask passed with the values to the model's constructor. Encoding delegates to
 * the model's write$Self inside beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.EsgPointRecord

object EsgPointRecordSerializer : GeneratedSerializer<EsgPointRecord> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgPointRecord", this, 6).apply {
        addElement("id", isOptional = false)
        addElement("card_id", isOptional = false)
        addElement("transaction_date", isOptional = false)
        addElement("vehicle_code", isOptional = false)
        addElement("carbon_emission", isOptional = false)
        addElement("carbon_reduction", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(), // 0: id
        String.serializer(), // 1: card_id
        String.serializer(), // 2: transaction_date
        String.serializer(), // 3: vehicle_code
        Double.serializer(), // 4: carbon_emission
        Double.serializer(), // 5: carbon_reduction
    )

    override fun deserialize(decoder: Decoder): EsgPointRecord {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        // The bits run 1, 2, 4, 8, 16 and 32 for elements 0 to 5, so a record with every key gives
        // 63, and one missing only vehicle_code gives 63 - 8 = 55.
        var bitmask = 0
        var id: Long = 0L
        // The Strings start null and the numbers at 0, so for absent keys the constructor receives
        // null or zero, and only the mask shows that the key was missing.
        var cardId: String? = null
        var transactionDate: String? = null
        var vehicleCode: String? = null
        var carbonEmission: Double = 0.0
        var carbonReduction: Double = 0.0
        var flowing = true
        while (flowing) {
            // -1 ends the loop, and any index above 5 throws UnknownFieldException.
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                0 -> { id = dec.decodeLongElement(desc, 0); bitmask = bitmask or 1 }
                1 -> { cardId = dec.decodeStringElement(desc, 1); bitmask = bitmask or 2 }
                2 -> { transactionDate = dec.decodeStringElement(desc, 2); bitmask = bitmask or 4 }
                3 -> { vehicleCode = dec.decodeStringElement(desc, 3); bitmask = bitmask or 8 }
                4 -> { carbonEmission = dec.decodeDoubleElement(desc, 4); bitmask = bitmask or 16 }
                5 -> { carbonReduction = dec.decodeDoubleElement(desc, 5); bitmask = bitmask or 32 }

                -1 -> flowing = false
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(desc)
        return EsgPointRecord(bitmask, id, cardId, transactionDate, vehicleCode, carbonEmission, carbonReduction, null)
    }

    override fun serialize(encoder: Encoder, value: EsgPointRecord) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        EsgPointRecord.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
