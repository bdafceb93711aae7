/*
 * Reads and writes CompleteUploadRequest, a required parts list plus the optional nullable
 * Booleans watermark and generate_thumbnails. The serializer for parts is not built here;
 * childSerializers and deserialize both take it from the model's `$childSerializers` array at
 * index 0, so they use the same one. Decoding tracks the keys it reads in a three-bit mask handed
 * to the model's constructor, and encoding delegates to the model's write$Self.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest

object CompleteUploadRequestSerializer : GeneratedSerializer<CompleteUploadRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest", this, 3).apply {
        addElement("parts", isOptional = false)
        addElement("watermark", isOptional = true)
        addElement("generate_thumbnails", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CompleteUploadRequest.`$childSerializers`[0].value, // 0: parts
        Boolean.serializer().nullable, // 1: watermark
        Boolean.serializer().nullable, // 2: generate_thumbnails
    )

    override fun deserialize(decoder: Decoder): CompleteUploadRequest {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val serializers = CompleteUploadRequest.`$childSerializers`

        // parts sets bit 1, watermark bit 2 and generate_thumbnails bit 4, so a body with only
        // parts gives 1, and one with parts and watermark gives 3.
        var bitmask = 0
        var parts: List<*>? = null
        var watermark: Boolean? = null
        var generateThumbnails: Boolean? = null
        var flowing = true
        while (flowing) {
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                // The current parts value is passed as the previous value, which a decoder may use
                // when the key repeats.
                0 -> { parts = dec.decodeSerializableElement(desc, 0, serializers[0].value, parts) as List<*>?; bitmask = bitmask or 1 }
                // An explicit null for watermark still sets bit 2, so a key given as null is
                // recorded differently from one left out.
                1 -> { watermark = dec.decodeNullableSerializableElement(desc, 1, Boolean.serializer(), watermark); bitmask = bitmask or 2 }
                2 -> { generateThumbnails = dec.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), generateThumbnails); bitmask = bitmask or 4 }

                -1 -> flowing = false
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(desc)
        return CompleteUploadRequest(bitmask, parts, watermark, generateThumbnails, null)
    }

    override fun serialize(encoder: Encoder, value: CompleteUploadRequest) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        CompleteUploadRequest.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
