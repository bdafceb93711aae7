/*
 * Maps ConfigVariable to and from kotlinx.serialization structures with four nullable elements:
 * name, key, type and value. The type element is handled by the serializer in slot 2 of the
 * model's child-serializer table, cast to KSerializer<ConfigValueType>, and the other three use
 * the String serializer. deserialize reads indices until DECODE_DONE, keeps one local and one mask
 * bit per element, and builds the object from them. serialize delegates to `write$Self` inside one
 * structure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.ConfigVariable

@OptIn(InternalSerializationApi::class)
object ConfigVariableSerializer : GeneratedSerializer<ConfigVariable> {
    /**
     * All four elements are marked not optional, yet each is decoded as nullable, so a present key
     * with a null value is accepted by the decode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ConfigVariable",
            this,
            4).apply {
            addElement("name", false)
            addElement("key", false)
            addElement("type", false)
            addElement("value", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The unchecked cast lets the slot-2 serializer be wrapped with nullable. It holds only
        // while that slot serializes ConfigValueType.
        val serializer0 = ConfigVariable.`$childSerializers`[2].value as KSerializer<ConfigValueType>
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            serializer0.nullable,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ConfigVariable {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // The table is looked up once before the loop and indexed by the element index, so branch
        // 2 reads slot 2.
        val serializers = ConfigVariable.`$childSerializers`

        var name: String? = null
        var key: String? = null
        var type: ConfigValueType? = null
        var value: String? = null
        // Bits here are written in hex, 0x1, 0x2, 0x4 and 0x8 for indices 0 to 3; for example,
        // name and value present gives 0x9.
        var bitMask0: Int = 0

        var isContinue = true
        while (isContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isContinue = false
                }

                0 -> {
                    name = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        name
                    ).also {
                        bitMask0 = bitMask0 or 0x1
                    }
                }

                1 -> {
                    key = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        key
                    ).also {
                        bitMask0 = bitMask0 or 0x2
                    }
                }

                2 -> {
                    // Unlike childSerializers, this branch passes the slot-2 serializer unwrapped,
                    // because decodeNullableSerializableElement handles a null in input itself.
                    type = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        serializers[index].value as KSerializer<ConfigValueType>,
                        type,
                    ).also {
                        bitMask0 = bitMask0 or 0x4
                    }
                }

                3 -> {
                    value = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        value
                    ).also {
                        bitMask0 = bitMask0 or 0x8
                    }
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Elements that were never read stay null with their bit clear; the mask tells the
        // constructor which values came from input.
        return ConfigVariable(bitMask0, name, key, type, value, null)
    }

    override fun serialize(encoder: Encoder, value: ConfigVariable) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        ConfigVariable.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
