/*
 * Converts ApplyMailRequest to and from a structured format such as JSON through
 * kotlinx.serialization. Decoding reads the elements in whatever order the decoder reports them,
 * keeps each value in a local slot, records it in a nine-bit mask, then builds the model from the
 * mask and the slots. Encoding opens a structure, hands the field writing to the model's own write
 * function, then closes the structure. Four things must stay aligned index for index: the
 * descriptor elements, the childSerializers array, the when branches and the mask bits.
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
import tw.gov.dordador.imc.newtaipay.model.ApplyMailRequest

object ApplyMailRequestSerializer : GeneratedSerializer<ApplyMailRequest> {
    /**
     * Every element is added with isOptional false, so all nine keys are required by the
     * descriptor. The count 9 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ApplyMailRequest", this, 9).apply {
        addElement("case_type_id", false)
        addElement("title", false)
        addElement("description", false)
        addElement("applicant_name", false)
        addElement("id_number", false)
        addElement("applicant_sex", false)
        addElement("phone_number", false)
        addElement("email", false)
        addElement("address", false)
    }

    /**
     * Entry i serves descriptor element i. Only applicant_sex, at index 5, is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): ApplyMailRequest {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor=descriptor)
        var seenMask: Int
        var keepGoing: Boolean
        var index: Int

        // Field slots — initialized to throwaway values, overwritten on read
        var v0: Int = 0
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        var v6: String? = null
        var v7: String? = null
        var v8: String? = null

        // Decode fields in the order the decoder reports them; -1 ends the structure
        keepGoing = true
        // Bit i is set when element i is read. Example: a body with every key except applicant_sex
        // leaves bit 5 clear, giving 0b111011111 = 479 instead of 511.
        seenMask = 0b000000000
        while (keepGoing) {
            // Any index other than 0–8 or DECODE_DONE (-1) falls to the else branch and throws. A
            // key that repeats is decoded again and overwrites its slot.
            when (composite.decodeElementIndex(descriptor=descriptor).also { index = it }) {
                0 -> {
                    v0 = composite.decodeIntElement(descriptor=descriptor, index=0)
                    seenMask = seenMask or 0b000000001
                }
                1 -> {
                    v1 = composite.decodeStringElement(descriptor=descriptor, index=1)
                    seenMask = seenMask or 0b000000010
                }
                2 -> {
                    v2 = composite.decodeStringElement(descriptor=descriptor, index=2)
                    seenMask = seenMask or 0b000000100
                }
                3 -> {
                    v3 = composite.decodeStringElement(descriptor=descriptor, index=3)
                    seenMask = seenMask or 0b000001000
                }
                4 -> {
                    v4 = composite.decodeStringElement(descriptor=descriptor, index=4)
                    seenMask = seenMask or 0b000010000
                }
                5 -> {
                    // This is the one nullable-aware read in this decoder, so an explicit null is
                    // stored as null and still sets bit 5.
                    v5 = composite.decodeNullableSerializableElement(descriptor=descriptor, index=5, deserializer=String.serializer(), previousValue=v5)
                    seenMask = seenMask or 0b000100000
                }
                6 -> {
                    v6 = composite.decodeStringElement(descriptor=descriptor, index=6)
                    seenMask = seenMask or 0b001000000
                }
                7 -> {
                    v7 = composite.decodeStringElement(descriptor=descriptor, index=7)
                    seenMask = seenMask or 0b010000000
                }
                8 -> {
                    v8 = composite.decodeStringElement(descriptor=descriptor, index=8)
                    seenMask = seenMask or 0b100000000
                }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor=descriptor)

        // Slots for keys that never appeared still hold their starting values of 0 or null. The
        // mask passed first is the only record of which slots were really read.
        return ApplyMailRequest(seenMask, v0, v1, v2, v3, v4, v5, v6, v7, v8, null)
    }

    override fun serialize(encoder: Encoder, value: ApplyMailRequest) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor=descriptor)
        ApplyMailRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor=descriptor)
    }
}
