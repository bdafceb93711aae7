/*
 * Serializes DeviceResponse as a five-element envelope: optional code, message, errors and meta,
 * plus a required data element. Errors and data share one serializer, held in deviceSerializer:
 * errors uses its nullable form and data the plain one, so both decode to the same type. Encoding
 * calls the model's write method inside a beginStructure and endStructure pair. Decoding collects
 * values by index, together with a presence mask, and passes them to the constructor.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.DeviceResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object DeviceResponseSerializer : GeneratedSerializer<DeviceResponse> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DeviceResponse", this, 5).apply {
                addElement("code", isOptional = true)
                addElement("message", isOptional = true)
                addElement("errors", isOptional = true)
                addElement("meta", isOptional = true)
                addElement("data", isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Read once, so the same serializer fills index 2 in nullable form and index 4 in plain
        // form.
        val deviceSerializer = jj.c0_2
        return arrayOf(
                IntSerializer.nullable,
                StringSerializer.nullable,
                deviceSerializer.nullable,
                PageInfoSerializer.nullable,
                deviceSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: DeviceResponse) {
        val output = encoder.beginStructure(descriptor)
        DeviceResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceResponse {
        var bitMask1 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: jj.a0_2? = null
        var local3: PageInfo? = null
        // local4 is still null here only when data is absent, and bit 4 then stays clear.
        var local4: jj.a0_2? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index other than -1 (the decoder's signal that the structure is done) or 0 to 4
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, local0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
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
                    // Data is read with the non-nullable call and serializer. Errors at index 2
                    // uses the same serializer through the nullable call.
                    local4 = input.decodeSerializableElement(descriptor, 4, jj.c0_2, local4)
                    bitMask1 = bitMask1 or (1 shl 4)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return DeviceResponse(bitMask1, local0, local1, local2, local3, local4, null)
    }
}
