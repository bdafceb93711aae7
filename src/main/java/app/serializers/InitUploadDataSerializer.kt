/*
 * Converts InitUploadData to and from a four-element structure: uuid, upload_id, presigned_urls
 * and expires_at. Three elements are plain strings. presigned_urls uses a list serializer taken
 * from the model's `$childSerializers` array, both in childSerializers() and in deserialize.
 * Decoding fills one local per element and sets one bit per element in seenMask, then passes the
 * mask and the values to the constructor. Encoding is delegated to the model's write$Self between
 * beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.InitUploadData

@OptIn(InternalSerializationApi::class)
public object InitUploadDataSerializer : GeneratedSerializer<InitUploadData> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 2 (presigned_urls) is unwrapped with .value from the model's `$childSerializers`.
        // The other three positions are plain strings, in descriptor index order.
        val childSerializers = InitUploadData.`$childSerializers`
        return arrayOf(StringSerializer, StringSerializer,
            childSerializers[2].value, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): InitUploadData {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        var uuid: String? = null
        var uploadId: String? = null
        var presignedUrls: List<String>? = null
        var expiresAt: String? = null
        val inputComposite = decoder.beginStructure(descriptor)
        // The array is read once before the loop, so every presigned_urls occurrence is decoded
        // with the same serializer.
        val childSerializers = InitUploadData.`$childSerializers`
        mainLoop@ while (true) {
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    uuid = inputComposite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    uploadId = inputComposite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // The list decoded so far is passed as the previous value. The result is cast
                    // to List<String>? without a check, so entry 2 of `$childSerializers` must
                    // produce a list of strings.
                    presignedUrls = inputComposite.decodeSerializableElement(descriptor, 2, childSerializers[2].value, presignedUrls) as List<String>?
                    seenMask = seenMask or 4
                }
                3 -> {
                    expiresAt = inputComposite.decodeStringElement(descriptor, 3)
                    // With all four keys the mask ends at 1|2|4|8 = 15. If only upload_id is
                    // missing, it ends at 13 and uploadId stays null.
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        return InitUploadData(
            seenMask,
            uuid,
            uploadId,
            presignedUrls,
            expiresAt,
            null,
        )
    }

    /**
     * The count 4 must equal the number of addElement calls below. Their order fixes the indices
     * that deserialize matches on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.InitUploadData", this, 4).apply {
            addElement("uuid", isOptional = false)
            addElement("upload_id", isOptional = false)
            addElement("presigned_urls", isOptional = false)
            addElement("expires_at", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: InitUploadData) {
        val outputComposite = encoder.beginStructure(descriptor)
        InitUploadData.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        outputComposite.endStructure(descriptor)
    }
}
