/*
 * Maps InitUploadRequest to and from a five-element record. Encoding opens a structure here and
 * hands the field writing to the model's write$Self$composeApp_PRODRelease. Decoding loops over
 * the element indices the decoder yields and fills one local per element, setting a matching bit
 * in a mask. It then builds the model through the constructor that takes that mask as seen1. The
 * descriptor's element order is the shared key that the index branches, bit positions and
 * childSerializers array all depend on.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest
import tw.gov.dordador.imc.newtaipay.model.UploadFeature

object InitUploadRequestSerializer : GeneratedSerializer<InitUploadRequest> {

    /**
     * Wire names are snake_case while the model's properties are camelCase: mime_type feeds
     * mimeType and part_size feeds partSize. Renaming or reordering an element here means changing
     * the matching branch and bit in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "tw.gov.dordador.imc.newtaipay.model.InitUploadRequest",
        generatedSerializer = this,
        elementsCount = 5
    ).also { descriptor ->
        descriptor.addElement(
            name = "filename",
            isOptional = false
        )
        descriptor.addElement(
            name = "size",
            isOptional = false
        )
        descriptor.addElement(
            name = "mime_type",
            isOptional = false
        )
        descriptor.addElement(
            name = "feature",
            isOptional = false
        )
        descriptor.addElement(
            name = "part_size",
            isOptional = false
        )
    }

    /**
     * Entries must line up with descriptor indices 0 to 4. Only the feature element at index 3
     * takes its serializer from the model's lazy $childSerializers array, whose value is read here
     * on demand.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyChildSerializers = InitUploadRequest.`$childSerializers`
        return arrayOf(
            StringSerializer,
            LongSerializer,
            StringSerializer,
            lazyChildSerializers[3].value,
            LongSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: InitUploadRequest) =
        with(value) {
            val compositeOutput = encoder.beginStructure(descriptor)

            InitUploadRequest.`write$Self$composeApp_PRODRelease`(this, compositeOutput, descriptor)
            compositeOutput.endStructure(descriptor)
        }

    override fun deserialize(decoder: Decoder): InitUploadRequest {
        var bitMask = 0
        var localFilename: String? = null
        // Both Long fields start at 0, so a missing size or part_size reaches the constructor as 0
        // with its bit clear, not as null.
        var localSize: Long = 0
        var localMimeType: String? = null
        var localFeature: UploadFeature? = null
        var localPartSize: Long = 0
        decoder.beginStructure(descriptor).run {
            // Fetched once before the loop so the feature branch reuses the same lazy entry for
            // every occurrence of index 3.
            val lazyChildSerializers = InitUploadRequest.`$childSerializers`

            var readAll = true
            localLoop@ while (readAll) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        localFilename = decodeStringElement(
                            descriptor = descriptor,
                            index = 0
                        )
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        localSize = decodeLongElement(
                            descriptor = descriptor,
                            index = 1,
                        )
                        bitMask = bitMask or 0b10
                    }
                    2 -> {
                        localMimeType = decodeStringElement(
                            descriptor = descriptor,
                            index = 2
                        )
                        bitMask = bitMask or 0b100
                    }
                    // The cast narrows the decoded result to UploadFeature?. previousValue hands
                    // any feature already read for this key to the deserializer, and the
                    // assignment keeps whatever it returns.
                    3 -> {
                        localFeature = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = lazyChildSerializers[3].value,
                            previousValue = localFeature
                        ) as UploadFeature?
                        bitMask = bitMask or 0b1000
                    }
                    4 -> {
                        localPartSize = decodeLongElement(
                            descriptor = descriptor,
                            index = 4,
                        )
                        bitMask = bitMask or 0b10000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // With all five elements present, bitMask is 0b11111, i.e. 31. The trailing null fills the
        // constructor's last parameter.
        return InitUploadRequest(
            seen1 = bitMask,
            filename = localFilename,
            size = localSize,
            mimeType = localMimeType,
            feature = localFeature,
            partSize = localPartSize,
            null
        )
    }
}
