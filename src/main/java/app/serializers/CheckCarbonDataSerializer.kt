/*
 * Reads and writes CheckCarbonData, two required Boolean keys, is_new and has_valid. Each decoded
 * key sets its bit in a mask that is passed, with both values, to the model's constructor.
 * serialize wraps the model's write$Self in beginStructure and endStructure, which must stay
 * paired.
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
import tw.gov.dordador.imc.newtaipay.model.CheckCarbonData

object CheckCarbonDataSerializer : GeneratedSerializer<CheckCarbonData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CheckCarbonData", this, 2).apply {
        addElement("is_new", isOptional = false)
        addElement("has_valid", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(), // 0: is_new
        Boolean.serializer(), // 1: has_valid
    )

    override fun deserialize(decoder: Decoder): CheckCarbonData {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        // The Booleans start false, so an absent key and an explicit false look alike, and only
        // the mask separates them: {"has_valid": false} gives mask 2 with both values false.
        var bitmask = 0
        var isNew: Boolean = false
        var hasValid: Boolean = false
        var flowing = true
        while (flowing) {
            // -1 ends decoding, and any other index outside 0..1 throws UnknownFieldException.
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                0 -> { isNew = dec.decodeBooleanElement(desc, 0); bitmask = bitmask or 1 }
                1 -> { hasValid = dec.decodeBooleanElement(desc, 1); bitmask = bitmask or 2 }

                -1 -> flowing = false
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(desc)
        return CheckCarbonData(bitmask, isNew, hasValid, null)
    }

    override fun serialize(encoder: Encoder, value: CheckCarbonData) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        CheckCarbonData.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
