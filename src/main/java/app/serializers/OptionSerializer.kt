// Hand-written counterpart of the plugin serializer; it needs the library's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.Option

@OptIn(InternalSerializationApi::class)
object OptionSerializer : GeneratedSerializer<Option> {
    /**
     * There are four required elements: two ints, a string and a boolean, at indices 0 to 3.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.Option", this, 4).also {
        it.addElement("id", false)
        it.addElement("municipality_question_id", false)
        it.addElement("name", false)
        it.addElement("is_answer", false)
    }

    /**
     * Primitive serializers are used without nullable, so a JSON null for any of these elements
     * cannot be decoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer, /* id */
            IntSerializer, /* municipality_question_id */
            StringSerializer, /* name */
            BooleanSerializer, /* is_answer */
        )
    }

    override fun deserialize(decoder: Decoder): Option {
        return descriptor.run {
            // The mask is the only record of presence. Because id starts at 0, a missing id and an
            // id of 0 differ only in bit 0. All four present gives 15.
            var _setMask = 0
            val input = decoder.beginStructure(descriptor)
            var id = 0
            var municipality_question_id = 0
            var name: String? = null
            var is_answer = false
            // Unlike the other elements, name begins as null, so the mask is the only way to tell
            // a missing number or flag from its default value.
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // decodeIntElement reads a plain int, and bit 0 is set even when the value
                        // read is 0.
                        id = input.decodeIntElement(descriptor, 0)
                        _setMask = _setMask or (1 shl 0)
                    }
                    1 -> {
                        municipality_question_id = input.decodeIntElement(descriptor, 1)
                        _setMask = _setMask or (1 shl 1)
                    }
                    2 -> {
                        name = input.decodeStringElement(descriptor, 2)
                        _setMask = _setMask or (1 shl 2)
                    }
                    3 -> {
                        // Reading false sets bit 3 just as reading true does, so the flag's value
                        // does not reflect presence.
                        is_answer = input.decodeBooleanElement(descriptor, 3)
                        _setMask = _setMask or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // The arguments must follow descriptor order: mask, id, question id, name, flag. The
            // trailing null fills the constructor's last parameter.
            Option(_setMask, id, municipality_question_id, name, is_answer, null)
        }
    }

    override fun serialize(encoder: Encoder, value: Option) {
        return descriptor.run {
            val output = encoder.beginStructure(descriptor)
            // The model writes the four properties itself between beginStructure and endStructure.
            Option.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
