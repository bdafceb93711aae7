/*
 * Serializes EsgCardVerifyTime with kotlinx.serialization. It has one element, verify_time, a
 * nullable string. Decoding stores the element in a slot and records it in a one-bit mask before
 * building the model. Encoding wraps the model's own write function in a structure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTime

object EsgCardVerifyTimeSerializer : GeneratedSerializer<EsgCardVerifyTime> {
    /**
     * verify_time is non-optional in the descriptor, but its child serializer below is nullable,
     * so the key must be present and may hold null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTime", this, 1).apply {
        addElement("verify_time", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): EsgCardVerifyTime {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor=descriptor)
        var seenMask: Int
        var keepGoing: Boolean
        var index: Int

        // Field slots — initialized to throwaway values, overwritten on read
        var v0: String? = null

        // Decode fields in the order the decoder reports them; -1 ends the structure
        keepGoing = true
        // An explicit "verify_time": null gives mask 1 with v0 null. An empty object gives mask 0,
        // also with v0 null.
        seenMask = 0b0
        while (keepGoing) {
            when (composite.decodeElementIndex(descriptor=descriptor).also { index = it }) {
                0 -> {
                    // The nullable-aware call accepts a null value, and a repeated key receives
                    // the prior slot as previousValue.
                    v0 = composite.decodeNullableSerializableElement(descriptor=descriptor, index=0, deserializer=String.serializer(), previousValue=v0)
                    seenMask = seenMask or 0b1
                }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        // Closing only after DECODE_DONE lets the decoder finish the object before the model is
        // constructed.
        composite.endStructure(descriptor=descriptor)

        // The mask is the only way the model can tell an absent verify_time from an explicit null.
        return EsgCardVerifyTime(seenMask, v0, null)
    }

    override fun serialize(encoder: Encoder, value: EsgCardVerifyTime) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor=descriptor)
        EsgCardVerifyTime.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor=descriptor)
    }
}
