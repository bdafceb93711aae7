/*
 * Converts AnswerCarbonQuestRequest to and from a structured format made of two required elements,
 * an Int id and a questions list. The descriptor fixes the element order, and childSerializers
 * lists one serializer per element in that same order. deserialize accepts the elements in
 * whatever order the decoder reports them and records each one in a bit mask before building the
 * model. serialize lets the model's own write function emit the elements between beginStructure
 * and endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object AnswerCarbonQuestRequestSerializer : GeneratedSerializer<AnswerCarbonQuestRequest> {
    /**
     * Index 0 is id and index 1 is questions, and decodeElementIndex returns these indices, so
     * reordering the addElement calls changes which when branch each input key reaches.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest", this, 2).also {
            it.addElement("id", false)
            it.addElement("questions", false)
        }
    /**
     * The questions serializer is read from the model's shared array at index 1, so the list's
     * element type is set there and not in this object.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), AnswerCarbonQuestRequest.`$childSerializers`[1].value as KSerializer<*>)
    override fun deserialize(decoder: Decoder): AnswerCarbonQuestRequest {
        var bitMask0 = 0
        var field0: Int = 0 // id
        var field1: List<Nothing>? = null // questions
        decoder.beginStructure(descriptor).run {
            var index: Int
            mainLoop@while (true) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE -> break@mainLoop
                    0 -> {
                        field0 = decodeIntElement(descriptor, index)
                        // Bit 0 marks id as read. Input with both elements gives mask 0x3, while
                        // input with only questions gives 0x2 and leaves id at 0.
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        // The list held so far is passed back as the previous value; it is null
                        // unless questions already appeared in this object.
                        field1 = decodeSerializableElement(descriptor, index, AnswerCarbonQuestRequest.`$childSerializers`[1].value as KSerializer<List<Nothing>>, field1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return AnswerCarbonQuestRequest(bitMask0, field0, field1, null)
    }
    override fun serialize(encoder: Encoder, value: AnswerCarbonQuestRequest) {
        encoder.beginStructure(descriptor).run {
            AnswerCarbonQuestRequest.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
