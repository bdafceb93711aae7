/*
 * Serializes UploadConfigData, a one-element structure whose part_size element is an
 * UploadPartSize handled by UploadPartSizeSerializer. serialize wraps the model's
 * write$Self$composeApp_PRODRelease call in beginStructure and endStructure. deserialize loops
 * until the decoder returns -1, then builds the model from the presence mask and the decoded
 * value.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.UploadConfigData
import tw.gov.dordador.imc.newtaipay.model.UploadPartSize

@OptIn(InternalSerializationApi::class)
object UploadConfigDataSerializer : GeneratedSerializer<UploadConfigData> {

    /**
     * part_size is index 0 and not optional, matching the single childSerializers entry and the
     * single when branch.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.UploadConfigData", this, 1).apply {
            addElement("part_size", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UploadPartSizeSerializer
    )

    override fun serialize(encoder: Encoder, value: UploadConfigData) = with(encoder.beginStructure(descriptor)) {
        UploadConfigData.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UploadConfigData = with(decoder.beginStructure(descriptor)) {
        var input = false
        // Bit mask of the elements that were present in the input.
        var seen1 = 0
        // Stays null when part_size never appears, in which case seen1 is still 0 at construction;
        // when it does appear, seen1 becomes 0x01.
        var partSize: UploadPartSize? = null

        while (!input) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> input = true

                0 -> {
                    partSize = decodeSerializableElement(descriptor, index, UploadPartSizeSerializer, partSize)
                    seen1 = seen1 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        UploadConfigData(seen1, partSize, null)
    }
}
