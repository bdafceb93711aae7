/*
 * Converts CarrierResult to and from kotlinx.serialization's structured format with four optional
 * elements: two nullable strings, a visibility flag and a blend mode. The descriptor, built once
 * at init, fixes element order and serial names, and childSerializers lists the element
 * serializers in that same index order. deserialize reads elements in whatever order the decoder
 * yields them and records which ones arrived in a bit mask. serialize skips each element still at
 * its default unless the encoder asks for defaults.
 */
package graphics.shape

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
import meta.SerialAnnotation

@OptIn(InternalSerializationApi::class)
object ShapeGroupSerializer : GeneratedSerializer<CarrierResult> {

    override val descriptor: SerialDescriptor

    init {
        // Every element is added as optional, so input that omits any of them still decodes; the
        // indices 0 to 3 given by this order are the ones matched in deserialize and serialize.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("mm", this, 4)
        pluginGeneratedSerialDescriptor.addElement("mn", true)
        pluginGeneratedSerialDescriptor.addElement("nm", true)
        pluginGeneratedSerialDescriptor.addElement("hd", true)
        pluginGeneratedSerialDescriptor.addElement("mm", true)
        pluginGeneratedSerialDescriptor.pushClassAnnotation(SerialAnnotation(19))
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Must stay aligned with the descriptor's element order: entries 0 and 1 are nullable strings,
     * entry 2 is a Boolean and entry 3 uses BlendModeSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer(),
            BlendModeSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CarrierResult {
        val serialDesc = descriptor
        val readableValues = decoder.beginStructure(serialDesc)
        // Bit n is set when element n is decoded; for example, input holding only the title and
        // the blend mode leaves mask = 1 or 8 = 9.
        var mask = 0
        var isVisible = false
        var title: String? = null
        var name: String? = null
        var blendMode: BlendMode? = null
        var reading = true
        while (reading) {
            when (val index = readableValues.decodeElementIndex(serialDesc)) {
                -1 -> reading = false
                0 -> {
                    title = readableValues.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), title)
                    mask = mask or 1
                }
                1 -> {
                    name = readableValues.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), name)
                    mask = mask or 2
                }
                2 -> {
                    isVisible = readableValues.decodeBooleanElement(serialDesc, 2)
                    mask = mask or 4
                }
                3 -> {
                    blendMode = readableValues.decodeSerializableElement(serialDesc, 3, BlendModeSerializer, blendMode)
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        readableValues.endStructure(serialDesc)
        // Elements that never arrived are still null or false here; the missing bits in the mask
        // are what distinguish them from values that were actually read.
        return CarrierResult(mask, title, name, isVisible, blendMode)
    }

    override fun serialize(encoder: Encoder, value: CarrierResult) {
        val blendMode = value.blendMode
        val isVisible = value.isVisible
        val name = value.name
        val title = value.title
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // A null string and a false visibility count as defaults, so they are omitted unless the
        // encoder requests defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || title != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || name != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || isVisible) {
            output.encodeBooleanElement(serialDesc, 2, isVisible)
        }
        // The default blend mode is only written when defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || blendMode != BlendMode(1)) {
            output.encodeSerializableElement(serialDesc, 3, BlendModeSerializer, blendMode)
        }
        output.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
