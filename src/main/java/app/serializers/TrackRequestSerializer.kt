/*
 * Converts TrackRequest values to and from kotlinx.serialization formats using three elements. Two
 * of them use serializers held on TrackRequest's companion as clickCodeSerializer and
 * eventCodeSerializer. deserialize collects the elements with a presence mask and builds the
 * request from the mask and values. serialize lets TrackRequest.writeSelf write the elements
 * inside an opened structure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.model.TrackEventCode
import tw.gov.dordador.imc.newtaipay.model.TrackRequest

@OptIn(InternalSerializationApi::class)
object TrackRequestSerializer : GeneratedSerializer<TrackRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.TrackRequest", this, 3
    ).apply {
        // click_code is required, while platform and event_code are marked optional.
        addElement("click_code", false)
        addElement("platform", true)
        addElement("event_code", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The same companion serializers are used here and in deserialize, so the descriptor and
        // the decoding agree on how both codes are read.
        val clickCodeSerializer = TrackRequest.clickCodeSerializer
        val stringSerializer = String.serializer()
        val eventCodeSerializer = TrackRequest.eventCodeSerializer
        return arrayOf(
            clickCodeSerializer,
            stringSerializer,
            eventCodeSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): TrackRequest {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = 0
        // All three start null, and an optional element left out of the input stays null with its
        // mask bit clear.
        var clickCode: TrackClickCode? = null
        var platform: String? = null
        var eventCode: TrackEventCode? = null
        var decode = true

        while (decode) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decode = false
                }

                0 -> {
                    clickCode = composite.decodeSerializableElement(descriptor, 0, TrackRequest.clickCodeSerializer, clickCode)
                    flag = flag or 1
                }

                1 -> {
                    // platform is a non-null String in the layout, read directly with
                    // decodeStringElement.
                    platform = composite.decodeStringElement(descriptor, 1)
                    flag = flag or 2
                }

                2 -> {
                    // Passing eventCode as the old value means a repeated event_code is decoded
                    // with the earlier result given to it.
                    eventCode = composite.decodeSerializableElement(descriptor, 2, TrackRequest.eventCodeSerializer, eventCode)
                    flag = flag or 4
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // With click_code alone the mask is 1, and with all three it is 7.
        return TrackRequest(flag, clickCode, platform, eventCode, null)
    }

    override fun serialize(encoder: Encoder, value: TrackRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        TrackRequest.writeSelf(value,composite,descriptor)
        composite.endStructure(descriptor)
    }
}
