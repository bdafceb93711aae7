/*
 * Serializes Step, which has three elements, uuid, date and quantity, each required as a key yet
 * able to hold a null value. deserialize decodes each one through
 * decodeNullableSerializableElement, sets one bit per element in seen, and builds the model from
 * the three locals and the mask. serialize hands element writing to the model between
 * beginStructure and endStructure. The file-level OptIn and Suppress allow use of the library's
 * internal serializers and of members that are not otherwise visible.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.Step

object StepSerializer : GeneratedSerializer<Step> {
    /**
     * isOptional is false for all three elements, yet childSerializers makes each one nullable.
     * The key is expected, but its value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.Step", this, 3).apply {
            addElement("uuid", isOptional = false)
            addElement("date", isOptional = false)
            addElement("quantity", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Step {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var uuid: String? = null
        var date: String? = null
        var quantity: Int? = null
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    uuid = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, uuid)
                    seen = seen or 1
                }
                1 -> {
                    date = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, date)
                    seen = seen or 2
                }
                2 -> {
                    // quantity is an Int? rather than an Int, so a null value stays null here
                    // instead of defaulting to 0.
                    quantity = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, quantity)
                    // With all three keys present, seen = 1 or 2 or 4 = 7, even when their values
                    // are null.
                    seen = seen or 4
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Step(seen, uuid, date, quantity, null)
    }

    override fun serialize(encoder: Encoder, value: Step) {
        val output = encoder.beginStructure(descriptor)
        Step.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
