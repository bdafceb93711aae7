// The plugin's descriptor class, synthetic constructor and write$Self are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.EsgAllowTime

/**
 * Handles EsgAllowTime as a structure with one element, allow_time, whose value is a nullable
 * string. deserialize loops until the decoder reports DECODE_DONE, keeps the last decoded value
 * and sets the single mask bit. That mask, the value and a null final argument go to the model's
 * mask-taking constructor. serialize wraps the model's write$Self in beginStructure and
 * endStructure.
 */
object EsgAllowTimeSerializer : GeneratedSerializer<EsgAllowTime> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgAllowTime", this, 1).apply {
        // The element is declared non-optional, while its child serializer below is nullable, so
        // the value itself may be null.
        addElement("allow_time", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)
    override fun deserialize(decoder: Decoder): EsgAllowTime {
        val composite = decoder.beginStructure(descriptor)
        var allowTime: String? = null
        var bits = 0
        var reading = true
        while (reading) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // The mask is assigned here rather than or-ed in. With only one element the result
                // matches or-ing: 0x01 once allow_time appears, 0 if it never does.
                0 -> { allowTime = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, allowTime); bits = 0x01 }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // If the input has no allow_time, the constructor receives bits 0 and allowTime null.
        return EsgAllowTime(bits, allowTime, null)
    }
    override fun serialize(encoder: Encoder, value: EsgAllowTime) {
        val composite = encoder.beginStructure(descriptor)
        EsgAllowTime.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
