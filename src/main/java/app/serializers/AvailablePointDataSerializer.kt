/*
 * Reads and writes AvailablePointData as a structure of two required Int keys, amount and
 * reserved_amount. Decoding collects values in whatever order the decoder yields keys and marks
 * each key in a bitmask, which is passed with the values to the model's constructor. Encoding
 * hands the open structure encoder to the model's write$Self, between a begin/end structure pair.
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
import tw.gov.dordador.imc.newtaipay.model.AvailablePointData

object AvailablePointDataSerializer : GeneratedSerializer<AvailablePointData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AvailablePointData", this, 2).apply {
        addElement("amount", isOptional = false)
        addElement("reserved_amount", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), // 0: amount
        Int.serializer(), // 1: reserved_amount
    )

    override fun deserialize(decoder: Decoder): AvailablePointData {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        // Bit n marks element n as read, so amount alone gives 1 and both keys give 3. An absent
        // key leaves its Int at 0, so only the bits tell it apart from a real zero.
        var bitmask = 0
        var amount: Int = 0
        var reservedAmount: Int = 0
        var flowing = true
        while (flowing) {
            // -1 ends the loop, and any index other than 0, 1 or -1 throws UnknownFieldException.
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                0 -> { amount = dec.decodeIntElement(desc, 0); bitmask = bitmask or 1 }
                1 -> { reservedAmount = dec.decodeIntElement(desc, 1); bitmask = bitmask or 2 }

                -1 -> flowing = false
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(desc)
        return AvailablePointData(bitmask, amount, reservedAmount, null)
    }

    override fun serialize(encoder: Encoder, value: AvailablePointData) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        AvailablePointData.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
