/*
 * Serializes SendOrderResponse as an envelope with optional code, message, errors and meta and a
 * required data element holding SendOrderData. Encoding is passed to the model's write method
 * between beginStructure and endStructure. Decoding fills one local for each element and a bit
 * mask of the elements seen, then builds the response from both. The code and message serializers
 * come from the builtins serializer() extensions on Int and String.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.SendOrderData
import tw.gov.dordador.imc.newtaipay.model.SendOrderResponse

@OptIn(InternalSerializationApi::class)
object SendOrderResponseSerializer : GeneratedSerializer<SendOrderResponse> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.SendOrderResponse", this, 5).apply {
                addElement("code", isOptional = true)
                addElement("message", isOptional = true)
                addElement("errors", isOptional = true)
                addElement("meta", isOptional = true)
                addElement("data", isOptional = false)
            }

    /**
     * This order must match the descriptor and the decode branches: nullable Int, nullable String,
     * the errors serializer in nullable form, nullable PageInfo, then SendOrderDataSerializer for
     * data.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            jj.c0_2.nullable,
            PageInfoSerializer.nullable,
            SendOrderDataSerializer
    )

    override fun serialize(encoder: Encoder, value: SendOrderResponse) {
        val output = encoder.beginStructure(descriptor)
        SendOrderResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SendOrderResponse {
        var bitMask1 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: jj.a0_2? = null
        var local3: PageInfo? = null
        // local4 stays null only if data never appears, and then bit 4 stays clear. With every
        // element present the mask is 31.
        var local4: SendOrderData? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // The nullable call handles null itself, so the non-null Int serializer is
                    // passed, along with the value read so far as the previous value.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                    bitMask1 = bitMask1 or (1 shl 1)
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, jj.c0_2, local2)
                    bitMask1 = bitMask1 or (1 shl 2)
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, local3)
                    bitMask1 = bitMask1 or (1 shl 3)
                }
                4 -> {
                    // Data is read with the non-nullable call, so SendOrderDataSerializer decodes
                    // it directly.
                    local4 = input.decodeSerializableElement(descriptor, 4, SendOrderDataSerializer, local4)
                    bitMask1 = bitMask1 or (1 shl 4)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return SendOrderResponse(bitMask1, local0, local1, local2, local3, local4, null)
    }
}
