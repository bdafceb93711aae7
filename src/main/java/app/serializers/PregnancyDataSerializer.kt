/*
 * Decodes and encodes PregnancyData, which has a required boolean is_maintenance, an optional
 * nullable message and five required URL strings. deserialize pulls element indices from the
 * decoder until -1, decodes each element with the call that fits its type, and ORs one bit per
 * index into seen. It then calls the model's constructor with all seven values. serialize writes
 * through the model's own write method between beginStructure and endStructure, using this same
 * descriptor.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.PregnancyData

@OptIn(InternalSerializationApi::class)
object PregnancyDataSerializer : GeneratedSerializer<PregnancyData> {
    /**
     * Only message, at index 1, is optional. The other six elements are required, and their order
     * fixes the bit each one sets in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PregnancyData", this, 7).apply {
            addElement("is_maintenance", isOptional = false)
            addElement("message", isOptional = true)
            addElement("url", isOptional = false)
            addElement("qrcode_url", isOptional = false)
            addElement("gps_url", isOptional = false)
            addElement("qrcode_receive_url", isOptional = false)
            addElement("gps_receive_url", isOptional = false)
        }

    /**
     * Entry 1 is the only nullable serializer, matching message. The rest are plain Boolean and
     * String serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): PregnancyData {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        // A missing is_maintenance leaves false, the same as an explicit false. Bit 0 of seen is
        // what records that it was present.
        var isMaintenance = false
        var message: String? = null
        var url: String? = null
        var qrcodeUrl: String? = null
        var gpsUrl: String? = null
        var qrcodeReceiveUrl: String? = null
        var gpsReceiveUrl: String? = null
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    isMaintenance = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // message accepts an explicit null as well as a missing key. Both leave the
                    // local null, and only bit 1 tells them apart.
                    message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                    seen = seen or 2
                }
                2 -> {
                    url = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    qrcodeUrl = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    gpsUrl = input.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    qrcodeReceiveUrl = input.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    gpsReceiveUrl = input.decodeStringElement(descriptor, 6)
                    // Bits 0x01 to 0x40 cover the seven indices. A payload with every element
                    // except message gives seen = 0x7D (125); with message as well it gives 0x7F
                    // (127).
                    seen = seen or 0x40
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Called after the loop ends on -1, matching the beginStructure above.
        input.endStructure(descriptor)
        return PregnancyData(seen, isMaintenance, message, url, qrcodeUrl, gpsUrl, qrcodeReceiveUrl, gpsReceiveUrl, null)
    }

    override fun serialize(encoder: Encoder, value: PregnancyData) {
        val output = encoder.beginStructure(descriptor)
        PregnancyData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
