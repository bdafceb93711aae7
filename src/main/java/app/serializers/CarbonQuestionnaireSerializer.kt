/*
 * Converts a questionnaire model, made of an integer id, a name and a list of questions, to and
 * from kotlinx.serialization formats. serialize opens a structure on the descriptor and lets the
 * model's writeSelf write the fields. deserialize reads elements by index until the decoder
 * reports -1, tracking which ones arrived in a bit mask that is handed to the model's constructor.
 * The descriptor order, the childSerializers order and the when branches share indexes 0 to 2, so
 * a new field must take the same position in all three.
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
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestion
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaire

/** Hand-written stand-in for the compiler plugin's generated serializer. */
@OptIn(InternalSerializationApi::class)
public object CarbonQuestionnaireSerializer : GeneratedSerializer<CarbonQuestionnaire> {
    /**
     * The count 3 must equal the addElement calls below, and each call's position becomes the
     * index used by childSerializers, writeSelf and the when branches in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaire", CarbonQuestionnaireSerializer, 3).apply {
        addElement("id", isOptional = false)
        addElement("name", isOptional = false)
        addElement("questions", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val cs = CarbonQuestionnaire.childSerializers()
        // The list serializer is read from the model's own child serializer array at index 2,
        // through its value property, so the model defines the list's element type; the Int and
        // String entries fill indexes 0 and 1 to match the descriptor.
        return arrayOf(Int.serializer(), String.serializer(), cs[2].value)
    }

    override fun serialize(encoder: Encoder, value: CarbonQuestionnaire) {
        val d = this.descriptor
        val output = encoder.beginStructure(d)
        CarbonQuestionnaire.writeSelf(value, output, d)
        output.endStructure(d)
    }

    override fun deserialize(decoder: Decoder): CarbonQuestionnaire {
        val d = this.descriptor
        val input = decoder.beginStructure(d)
        val cs = CarbonQuestionnaire.childSerializers()
        // Bit n records that element n arrived; input carrying only id and questions leaves bits
        // at 1 + 4 = 5, and id then keeps its placeholder 0.
        var bits = 0
        var id = 0
        var name: String? = null
        var questions: List<CarbonQuestion>? = null
        var done = false
        while (!done) {
            when (val f = input.decodeElementIndex(d)) {
                0 -> { id = input.decodeIntElement(d, 0); bits = bits or (1 shl 0) }
                1 -> { name = input.decodeStringElement(d, 1); bits = bits or (1 shl 1) }
                // The current list goes in as the previous value, so a repeated key hands the
                // first result back to the list serializer.
                2 -> { questions = input.decodeSerializableElement(d, 2, cs[2].value, questions) as List<CarbonQuestion>?; bits = bits or (1 shl 2) }
                -1 -> done = true
                else -> throw UnknownFieldException(f)
            }
        }
        // Runs only after the decoder reports -1 and closes the structure that beginStructure
        // opened above.
        input.endStructure(d)
        return CarbonQuestionnaire(bits = bits, id = id, name = name, questions = questions, serializationConstructorMarker = null)
    }
}
