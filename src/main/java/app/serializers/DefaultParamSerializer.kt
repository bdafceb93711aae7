/*
 * Serializes DefaultParam, an id integer and a name string, through kotlinx.serialization.
 * deserialize reads elements in the decoder's order into locals and records each one in a bit
 * mask. After endStructure it passes the mask and values to the model constructor, while serialize
 * delegates to the model's write$Self$composeApp_PRODRelease function.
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
import tw.gov.dordador.imc.newtaipay.model.DefaultParam

@OptIn(InternalSerializationApi::class)
object DefaultParamSerializer : GeneratedSerializer<DefaultParam> {

    /**
     * Both elements are marked non-optional in the descriptor, index 0 for id and 1 for name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DefaultParam", this, 2).apply {
            addElement("id", false)
            addElement("name", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: DefaultParam) = with(encoder.beginStructure(descriptor)) {
        DefaultParam.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DefaultParam = with(decoder.beginStructure(descriptor)) {
        var input = false
        // Bit mask of the elements that were present in the input.
        var seen1 = 0
        var name: String? = null
        // id starts at 0 rather than null because it is a primitive Int. When the input lacks id,
        // 0 reaches the constructor, and only the clear 0x01 bit in seen1 tells it apart from an
        // explicit 0.
        var id = 0

        while (!input) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> input = true

                0 -> {
                    id = decodeIntElement(descriptor, index)
                    seen1 = seen1 or 0x00000001
                }

                1 -> {
                    name = decodeStringElement(descriptor, index)
                    seen1 = seen1 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        DefaultParam(seen1, id, name, null)
    }
}
