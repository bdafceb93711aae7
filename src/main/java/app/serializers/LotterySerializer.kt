/*
 * Reads and writes Lottery as a five-element structure (is_winning, message, unit, name and
 * quantity), all marked non-optional in the descriptor. deserialize loops over the element indices
 * the decoder reports and decodes each element with a primitive element call. It records a
 * presence bit for each element and builds the model from the values plus that mask. serialize
 * wraps the model's write$Self in a beginStructure/endStructure pair.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.Lottery

@OptIn(InternalSerializationApi::class)
object LotterySerializer : GeneratedSerializer<Lottery> {
    /**
     * Each addElement's position sets its index and mask bit: is_winning is index 0 and bit 0x1,
     * and quantity is index 4 and bit 0x10.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.Lottery", this, 5).apply {
            addElement("is_winning", isOptional = false)
            addElement("message", isOptional = false)
            addElement("unit", isOptional = false)
            addElement("name", isOptional = false)
            addElement("quantity", isOptional = false)
        }

    /**
     * These follow the same index order as the descriptor. None is nullable, which matches the
     * direct decodeBooleanElement, decodeStringElement and decodeIntElement calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): Lottery {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // false and 0 are only placeholders. If is_winning or quantity never arrives, bit 0x1 or
        // 0x10 stays clear, and that is what separates a missing field from a real false or 0.
        var isWinning = false
        var message: String? = null
        var unit: String? = null
        var name: String? = null
        var quantity = 0
        var reading: Boolean? = true
        var seenFields = 0
        // Loops until decodeElementIndex returns -1. Any index outside 0..4 throws
        // UnknownFieldException. With all five elements read, the mask is 0x1F (31).
        while (reading!!) {
            val index: Int = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    isWinning = composite.decodeBooleanElement(desc, 0)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    message = composite.decodeStringElement(desc, 1)
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    unit = composite.decodeStringElement(desc, 2)
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    name = composite.decodeStringElement(desc, 3)
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    quantity = composite.decodeIntElement(desc, 4)
                    seenFields = seenFields or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // message, unit and name can still be null here if their elements were absent. The leading
        // mask records which ones actually arrived.
        return Lottery(seenFields, isWinning, message, unit, name, quantity, null)
    }

    override fun serialize(encoder: Encoder, value: Lottery) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        Lottery.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }

}
