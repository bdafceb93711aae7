/*
 * Hand-written kotlinx.serialization serializer for JSMessageData, which carries one required
 * string, authorization_code. Deserialization reads elements until the decoder signals the end and
 * records in a bit mask whether the one known field arrived. It rejects unknown indexes and a
 * missing field. Serialization writes that single field inside a structure.
 */
package app.screen

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import tw.gov.dordador.imc.newtaipay.ui.webview.JSMessageData

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object JSMessageDataSerializer : GeneratedSerializer<JSMessageData> {
    /**
     * The element order here must match what deserialize expects, because element index 0 is the
     * one mapped to authorization_code.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.webview.JSMessageData") {
        element("authorization_code", String.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): JSMessageData {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var loop = true
        var field = 0
        var value: String? = null
        while (loop) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> {
                    value = input.decodeStringElement(desc, 0)
                    field = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // authorization_code is required
        if (field and 1 != 1) {
            throw MissingFieldException("authorization_code", desc.serialName)
        }
        // Bit 0 is set only right after value is assigned, so value is non-null once the check
        // above passes.
        return JSMessageData(value!!)
    }

    override fun serialize(encoder: Encoder, value: JSMessageData) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.authorization_code)
        output.endStructure(desc)
    }
}
