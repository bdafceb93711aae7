/*
 * Reads and writes EventPrize as four elements: the required booleans prize_is_finished and
 * get_prize, then the optional type and num. serialize delegates element writing to
 * EventPrize.write$Self. deserialize gathers elements into locals, marks each read in seen, and
 * builds the result through the constructor that takes that mask.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.EventPrize
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType

// ─── EventPrize ───────────────────────────────────────────────────────────────

object EventPrizeSerializer : GeneratedSerializer<EventPrize> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EventPrize", this, 4).apply {
            addElement("prize_is_finished", false)
            addElement("get_prize", false)
            // isOptional = true lets input leave out type and num, while the first two elements
            // must be present.
            addElement("type", isOptional = true)
            addElement("num", isOptional = true)
        }

    /**
     * Entry 2 reuses the serializer that EventPrize keeps at index 2 of $childSerializers, wrapped
     * as nullable, so encoding and decoding of type go through one serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Boolean.serializer(),
        EventPrize.`$childSerializers`[2].value.nullable,
        Int.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: EventPrize) {
        val output = encoder.beginStructure(descriptor)
        EventPrize.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EventPrize {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the serialization constructor checks it for missing fields
        var seen = 0
        // Both booleans start false, so only seen shows whether they were present.
        var isFinished = false
        var getPrize = false
        var type: EventPrizeType? = null
        var num: Int? = null
        var running = true
        while (running) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> {
                    isFinished = dec.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    getPrize = dec.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // An explicit null still sets bit 4, so a null type and a missing key differ
                    // only in seen. The cast relies on that serializer producing EventPrizeType.
                    type = dec.decodeNullableSerializableElement(descriptor, 2, EventPrize.`$childSerializers`[2].value, type) as EventPrizeType?
                    seen = seen or 4
                }
                3 -> {
                    // The current num is passed as the previous value, which the decoder receives
                    // if the key appears again.
                    num = dec.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), num)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // Example: input with only the two booleans ends with seen 3 and with type and num null.
        return EventPrize(seen, isFinished, getPrize, type, num, null)
    }
}
