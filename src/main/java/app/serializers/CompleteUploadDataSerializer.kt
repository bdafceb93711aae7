/*
 * Converts upload-completion data, made of five strings and a Long size, between the model and
 * kotlinx.serialization formats. serialize opens a structure on the descriptor and lets the
 * model's writeSelf emit the fields. deserialize takes elements by index in whatever order the
 * input supplies them and records each one in a bit mask. Once the decoder reports -1, it builds
 * the model through its constructor from the mask and the raw values.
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
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadData

/** Hand-written stand-in for the compiler plugin's generated serializer. */
@OptIn(InternalSerializationApi::class)
public object CompleteUploadDataSerializer : GeneratedSerializer<CompleteUploadData> {
    /**
     * Six required elements; their order fixes indexes 0 to 5, so size is index 3 in the
     * descriptor, in childSerializers and in the when branch that reads a Long.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CompleteUploadData", CompleteUploadDataSerializer, 6).apply {
        addElement("uuid", isOptional = false)
        addElement("url", isOptional = false)
        addElement("original_name", isOptional = false)
        addElement("size", isOptional = false)
        addElement("mime_type", isOptional = false)
        addElement("created_at", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The Long serializer at position 3 must stay aligned with the size element; every other
        // slot is a non-null String.
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), Long.serializer(), String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: CompleteUploadData) {
        val d = this.descriptor
        val output = encoder.beginStructure(d)
        CompleteUploadData.writeSelf(value, output, d)
        output.endStructure(d)
    }

    override fun deserialize(decoder: Decoder): CompleteUploadData {
        val d = this.descriptor
        val input = decoder.beginStructure(d)
        // With all six elements present the mask is 0b111111 = 63; if size is missing, bit 3 stays
        // clear, giving 55, and size keeps its placeholder 0L.
        var bits = 0
        var uuid: String? = null
        var url: String? = null
        var original_name: String? = null
        var size: Long = 0L
        var mime_type: String? = null
        var created_at: String? = null
        var done = false
        while (!done) {
            when (val f = input.decodeElementIndex(d)) {
                0 -> { uuid = input.decodeStringElement(d, 0); bits = bits or (1 shl 0) }
                1 -> { url = input.decodeStringElement(d, 1); bits = bits or (1 shl 1) }
                2 -> { original_name = input.decodeStringElement(d, 2); bits = bits or (1 shl 2) }
                // size is the only primitive here, so it has no null state, and only bit 3
                // distinguishes an absent size from a sent 0.
                3 -> { size = input.decodeLongElement(d, 3); bits = bits or (1 shl 3) }
                4 -> { mime_type = input.decodeStringElement(d, 4); bits = bits or (1 shl 4) }
                5 -> { created_at = input.decodeStringElement(d, 5); bits = bits or (1 shl 5) }
                -1 -> done = true
                else -> throw UnknownFieldException(f)
            }
        }
        // Called after the loop ends, so the decoder closes the object that beginStructure opened.
        input.endStructure(d)
        return CompleteUploadData(bits = bits, uuid = uuid, url = url, original_name = original_name, size = size, mime_type = mime_type, created_at = created_at, serializationConstructorMarker = null)
    }
}
