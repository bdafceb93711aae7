/*
 * Reads and writes CarbonQuestResponse with kotlinx.serialization. The type is an envelope of
 * code, message, errors and meta around a data element that holds a CarbonQuestionnaire. Decoding
 * loops over the indices the decoder reports, fills one slot per element and sets a five-bit mask,
 * then builds the model. Encoding wraps the model's own write function in beginStructure and
 * endStructure. Nested values go to PageInfoSerializer and CarbonQuestionnaireSerializer, so those
 * must match their models.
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
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestResponse
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaire
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object CarbonQuestResponseSerializer : GeneratedSerializer<CarbonQuestResponse> {
    /**
     * The four envelope keys are optional and may be absent. Only data is required by the
     * descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CarbonQuestResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * The order matches the descriptor. Code, message, errors and meta are wrapped in nullable,
     * while data uses the plain questionnaire serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        CarbonQuestionnaireSerializer,
    )

    override fun deserialize(decoder: Decoder): CarbonQuestResponse {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor=descriptor)
        var seenMask: Int
        var keepGoing: Boolean
        var index: Int

        // Field slots — initialized to throwaway values, overwritten on read
        var v0: Int? = null
        var v1: String? = null
        var v2: jj.a0_2? = null
        var v3: PageInfo? = null
        var v4: CarbonQuestionnaire? = null

        // Decode fields in the order the decoder reports them; -1 ends the structure
        keepGoing = true
        // Example: a body with only message and data sets bits 1 and 4, giving 0b10010 = 18, and
        // the other three slots stay null.
        seenMask = 0b00000
        while (keepGoing) {
            when (composite.decodeElementIndex(descriptor=descriptor).also { index = it }) {
                0 -> {
                    v0 = composite.decodeNullableSerializableElement(descriptor=descriptor, index=0, deserializer=Int.serializer(), previousValue=v0)
                    seenMask = seenMask or 0b00001
                }
                1 -> {
                    v1 = composite.decodeNullableSerializableElement(descriptor=descriptor, index=1, deserializer=String.serializer(), previousValue=v1)
                    seenMask = seenMask or 0b00010
                }
                2 -> {
                    v2 = composite.decodeNullableSerializableElement(descriptor=descriptor, index=2, deserializer=jj.c0_2.a, previousValue=v2)
                    seenMask = seenMask or 0b00100
                }
                3 -> {
                    v3 = composite.decodeNullableSerializableElement(descriptor=descriptor, index=3, deserializer=PageInfoSerializer, previousValue=v3)
                    seenMask = seenMask or 0b01000
                }
                4 -> {
                    // Data goes through the non-null decode call. previousValue is null on first
                    // sight, or the earlier value if the key repeats.
                    v4 = composite.decodeSerializableElement(descriptor=descriptor, index=4, deserializer=CarbonQuestionnaireSerializer, previousValue=v4)
                    seenMask = seenMask or 0b10000
                }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor=descriptor)

        // An absent key and an explicit null both leave a null slot. Only the mask tells them
        // apart: an explicit null sets the bit, and an absent key does not.
        return CarbonQuestResponse(seenMask, v0, v1, v2, v3, v4, null)
    }

    override fun serialize(encoder: Encoder, value: CarbonQuestResponse) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor=descriptor)
        CarbonQuestResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor=descriptor)
    }
}
