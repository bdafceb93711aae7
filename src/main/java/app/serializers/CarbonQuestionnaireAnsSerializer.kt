/*
 * Reads and writes CarbonQuestionnaireAns, a pair of required Int keys, question_id and option_id.
 * The descriptor, childSerializers and the when branches share one index order, so a key that is
 * added or moved must change in all three. Encoding hands the open structure encoder to the
 * model's write$Self.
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
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireAns

object CarbonQuestionnaireAnsSerializer : GeneratedSerializer<CarbonQuestionnaireAns> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireAns", this, 2).apply {
        addElement("question_id", isOptional = false)
        addElement("option_id", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), // 0: question_id
        Int.serializer(), // 1: option_id
    )

    override fun deserialize(decoder: Decoder): CarbonQuestionnaireAns {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        // question_id sets bit 1 and option_id sets bit 2, so a complete answer yields 3 and one
        // with only option_id yields 2.
        var bitmask = 0
        var questionId: Int = 0
        var optionId: Int = 0
        var flowing = true
        while (flowing) {
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                // If a key repeats, the later value overwrites the earlier one, and the bit,
                // already set, stays the same.
                0 -> { questionId = dec.decodeIntElement(desc, 0); bitmask = bitmask or 1 }
                1 -> { optionId = dec.decodeIntElement(desc, 1); bitmask = bitmask or 2 }

                -1 -> flowing = false
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure runs only after the loop sees -1, so the decoder has consumed the whole
        // object before the model is built.
        dec.endStructure(desc)
        return CarbonQuestionnaireAns(bitmask, questionId, optionId, null)
    }

    override fun serialize(encoder: Encoder, value: CarbonQuestionnaireAns) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        CarbonQuestionnaireAns.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
