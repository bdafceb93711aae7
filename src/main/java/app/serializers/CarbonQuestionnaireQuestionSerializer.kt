/*
 * Converts CarbonQuestionnaireQuestion to and from kotlinx.serialization structures with three
 * elements, id, name and options, all marked not optional. deserialize loops over element indices
 * until DECODE_DONE. It decodes id and name with primitive calls and options with the serializer
 * held in slot 2 of the model's child-serializer table, then builds the object from a bit mask of
 * the elements read. serialize delegates field writing to `write$Self` inside one structure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireQuestion

@OptIn(InternalSerializationApi::class)
object CarbonQuestionnaireQuestionSerializer : GeneratedSerializer<CarbonQuestionnaireQuestion> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireQuestion",
            this,
            3).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("options", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer0 = Int.serializer()
        val serializer1 = String.serializer()
        // Only slot 2 of the model table is read; id and name use fixed serializers, and none of
        // the three is wrapped in nullable.
        val serializer2 = CarbonQuestionnaireQuestion.`$childSerializers`[2].value
        return arrayOf(serializer0, serializer1, serializer2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CarbonQuestionnaireQuestion {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = CarbonQuestionnaireQuestion.`$childSerializers`
        // id starts at 0, and name and options start at null. If an element never appears, its
        // placeholder reaches the constructor unchanged, with its bit clear.
        var id: Int = 0
        var name: String? = null
        var options: List<*>? = null
        var bitMask0: Int = 0

        var isContinue = true
        while (isContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isContinue = false
                }

                0 -> {
                    // Each branch ORs in its own bit; reading all three elements gives 0b111 (7).
                    id = input.decodeIntElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0b1
                    }
                }

                1 -> {
                    name = input.decodeStringElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0b10
                    }
                }

                2 -> {
                    // The slot-2 serializer is cast to KSerializer<List<*>> without a check, which
                    // holds only while that slot serializes a list.
                    options = input.decodeSerializableElement(
                        descriptor,
                        index,
                        serializers[index].value as KSerializer<List<*>>,
                        options,
                    ).also {
                        bitMask0 = bitMask0 or 0b100
                    }
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after DECODE_DONE; indices other than 0 to 2 throw
        // UnknownFieldException before this point.
        input.endStructure(descriptor)
        return CarbonQuestionnaireQuestion(bitMask0, id, name, options, null)
    }

    override fun serialize(encoder: Encoder, value: CarbonQuestionnaireQuestion) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        CarbonQuestionnaireQuestion.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
