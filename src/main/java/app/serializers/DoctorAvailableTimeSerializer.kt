// The plugin's descriptor class, synthetic constructor and write$Self are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTime

/**
 * Maps DoctorAvailableTime to a structure of two required string elements, opd_time_id at index 0
 * and opd_time_name at index 1. deserialize reads strings through decodeStringElement, records
 * each index in a two-bit mask and passes the mask with both values to the model's mask-taking
 * constructor. serialize wraps the model's write$Self in beginStructure and endStructure.
 */
object DoctorAvailableTimeSerializer : GeneratedSerializer<DoctorAvailableTime> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTime", this, 2).apply {
        // Both elements are marked non-optional, and their child serializers are plain
        // StringSerializer with no nullable wrapper.
        addElement("opd_time_id", false)
        addElement("opd_time_name", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
    override fun deserialize(decoder: Decoder): DoctorAvailableTime {
        val composite = decoder.beginStructure(descriptor)
        var opdTimeId: String? = null
        var opdTimeName: String? = null
        // A value of 0x03 means both strings were read. A missing opd_time_name leaves 0x01, and
        // opdTimeName stays null.
        var bits = 0
        var reading = true
        while (reading) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // decodeStringElement yields a non-null String, so a null in the input cannot end
                // up in either local through this path.
                0 -> { opdTimeId = composite.decodeStringElement(descriptor, 0); bits = bits or 0x01 }
                1 -> { opdTimeName = composite.decodeStringElement(descriptor, 1); bits = bits or 0x02 }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The locals are String? only so that they can start empty; the mask tells which ones were
        // filled.
        return DoctorAvailableTime(bits, opdTimeId, opdTimeName, null)
    }
    override fun serialize(encoder: Encoder, value: DoctorAvailableTime) {
        val composite = encoder.beginStructure(descriptor)
        DoctorAvailableTime.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
