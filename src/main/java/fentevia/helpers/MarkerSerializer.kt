/*
 * Reads and writes Marker as a three-element structure in which the comment is optional and both
 * floats are required. Decoding collects elements in whatever order the decoder gives and tracks
 * them in a bit mask. It fails if either float is missing. Encoding leaves out a null comment
 * unless the encoder asks for defaults, then always writes time and duration. The element order
 * must match across the descriptor, childSerializers and both methods.
 */
package fentevia.helpers

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MarkerSerializer : GeneratedSerializer<Marker> {
    override val descriptor: SerialDescriptor
        get() = serialDescriptor
    private val serialDescriptor: SerialDescriptor = run {
        val builder = PluginGeneratedSerialDescriptor(
            "io.github.alexzhirkevich.fentevia.internal.helpers.Marker",
            this,
            3
        )
        builder.addElement("cm", true)
        builder.addElement("tm", false)
        builder.addElement("dr", false)
        builder
    }

    /**
     * The comment slot is nullable because a null comment may be written when defaults are
     * encoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val commentSerializer = String.serializer().nullable
        return arrayOf<KSerializer<*>>(
            commentSerializer,
            Float.serializer(),
            Float.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): Marker {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var index = 0
        var comment: String? = null
        var time = 0.0f
        // Bits 1, 2 and 4 mark comment, time and duration; a missing comment stays null.
        var seen = 0
        var duration = 0.0f
        while (index != -1) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {}
                0 -> {
                    comment = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), comment)
                    seen = seen or 1
                }
                1 -> {
                    time = input.decodeFloatElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    duration = input.decodeFloatElement(descriptor, index)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "tm" and "dr" have no defaults and must be present
        if (6 != (seen and 6)) {
            // Mask 6 covers time and duration. With only the comment and time read, seen is 3, and
            // 3 and 6 gives 2, so decoding fails.
            throwMissingFieldException(seen, 6, descriptor)
        }
        return Marker(
            comment = comment,
            time = time,
            duration = duration
        )
    }

    override fun serialize(encoder: Encoder, value: Marker) {
        val comment = value.comment
        var shouldEncode: Boolean
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 0)
        // A null comment is skipped when defaults are off; a non-null one is always written, and
        // decoding an absent comment gives null again.
        if (!shouldEncode && comment == null) {
            shouldEncode = false
        } else {
            shouldEncode = true
        }
        if (shouldEncode) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), comment)
        }
        // Time and duration are written every time because decoding rejects input without them.
        output.encodeFloatElement(descriptor, 1, value.time)
        output.encodeFloatElement(descriptor, 2, value.duration)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
