/*
 * Reads and writes GradientColors as a two-element structure: a required color element and an
 * optional integer count. Decoding loops over the element indices the decoder reports and records
 * each one in a bit mask. It rejects input that lacks the color element. Encoding always writes
 * the color, and writes the count only when the encoder asks for defaults or the count is not
 * zero. Element order must stay the same in the descriptor, in childSerializers and in both
 * methods.
 */
package fentevia.helpers

import app.serial2.ColorValue
import app.serial2.ColorValueSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GradientColorsSerializer : GeneratedSerializer<GradientColors> {
    override val descriptor: SerialDescriptor
        get() = serialDescriptor
    /**
     * Passing this object lets the descriptor take element types from childSerializers; the second
     * argument to addElement marks whether an element may be absent.
     */
    private val serialDescriptor: SerialDescriptor = run {
        val builder = PluginGeneratedSerialDescriptor(
            "io.github.alexzhirkevich.fentevia.internal.helpers.GradientColors",
            this,
            2
        )
        builder.addElement("k", false)
        builder.addElement("p", true)
        builder
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            ColorValueSerializer,
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): GradientColors {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var index = 0
        var colors: ColorValue? = null
        var colorCount = 0
        // Bit 1 marks the color element and bit 2 the count; an absent count keeps the 0 it starts
        // with.
        var seen = 0
        while (index != -1) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {}
                0 -> {
                    // The color read so far is passed as the previous value, for when the element
                    // appears more than once.
                    colors = input.decodeSerializableElement(descriptor, index, ColorValueSerializer, colors)
                    seen = seen or 1
                }
                1 -> {
                    colorCount = input.decodeIntElement(descriptor, index)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "k" has no default and must be present
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return GradientColors(
            colors = colors as ColorValue,
            colorCount = colorCount
        )
    }

    override fun serialize(encoder: Encoder, value: GradientColors) {
        val colors = value.colors
        val colorCount = value.colorCount
        var shouldEncode: Boolean
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ColorValueSerializer, colors)
        // Example: with defaults off, a count of 0 is left out, and reading it back yields 0
        // again, so the value survives the round trip.
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 1)
        if (!shouldEncode) {
            shouldEncode = colorCount != 0
        }
        if (shouldEncode) {
            output.encodeIntElement(descriptor, 1, colorCount)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
