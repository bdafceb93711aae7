/*
 * Reads and writes CommonVerifyResponse with kotlinx.serialization. It uses the same envelope
 * layout of code, message, errors, meta and data, with CommonVerifyData as the payload. Decoding
 * fills a slot per reported index and sets a five-bit mask, then passes both to the model
 * constructor. Encoding hands the value to the model's write function inside one structure. The
 * payload is handled by CommonVerifyDataSerializer and the meta element by PageInfoSerializer.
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
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object CommonVerifyResponseSerializer : GeneratedSerializer<CommonVerifyResponse> {
    /**
     * Only data is non-optional. A response that carries just data is valid as far as the
     * descriptor goes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CommonVerifyResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * Index order here matches the descriptor and the when branches below. Only data is not
     * wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        CommonVerifyDataSerializer,
    )

    override fun deserialize(decoder: Decoder): CommonVerifyResponse {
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
        var v4: CommonVerifyData? = null

        // Decode fields in the order the decoder reports them; -1 ends the structure
        keepGoing = true
        // Example: a body with code and data present sets bits 0 and 4, giving 0b10001 = 17.
        seenMask = 0b00000
        while (keepGoing) {
            // Elements may arrive in any order. A repeated key overwrites its slot, and its bit
            // stays set.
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
                    // Data is decoded as a non-null CommonVerifyData. previousValue lets a
                    // repeated data key reach the serializer along with the value read before.
                    v4 = composite.decodeSerializableElement(descriptor=descriptor, index=4, deserializer=CommonVerifyDataSerializer, previousValue=v4)
                    seenMask = seenMask or 0b10000
                }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor=descriptor)

        // An explicit null for an envelope key sets its bit, while an absent key leaves it clear.
        // The slot is null in both cases.
        return CommonVerifyResponse(seenMask, v0, v1, v2, v3, v4, null)
    }

    override fun serialize(encoder: Encoder, value: CommonVerifyResponse) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor=descriptor)
        CommonVerifyResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor=descriptor)
    }
}
