// Hand-written counterpart of the plugin serializer; it needs the library's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import app.callback.model.ErrorListSerializer
import app.callback.model.ErrorMap
import app.ui5.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.StepStatistics
import tw.gov.dordador.imc.newtaipay.model.StepStatisticsResponse

@OptIn(InternalSerializationApi::class)
object StepStatisticsResponseSerializer : GeneratedSerializer<StepStatisticsResponse> {
    /**
     * There are five elements: the four response fields code, message, errors and meta are
     * optional, and data at index 4 is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.StepStatisticsResponse", this, 5).also {
        it.addElement("code", true)
        it.addElement("message", true)
        it.addElement("errors", true)
        it.addElement("meta", true)
        it.addElement("data", false)
    }

    /**
     * Unlike the other list responses, data here has a concrete serializer,
     * StepStatisticsSerializer, so no lookup in the model's serializer array is needed.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer.nullable, /* code */
            StringSerializer.nullable, /* message */
            ErrorListSerializer.nullable, /* errors */
            PageInfoSerializer.nullable, /* meta */
            StepStatisticsSerializer, /* data */
        )
    }

    override fun deserialize(decoder: Decoder): StepStatisticsResponse {
        return descriptor.run {
            // Only data present gives mask 16, and all five elements give 31.
            var _setMask = 0
            val input = decoder.beginStructure(descriptor)
            var code: Int? = null
            var message: String? = null
            var errors: ErrorMap? = null
            var meta: PageInfo? = null
            var data: StepStatistics? = null
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // Passing code as the previous value leaves merging of a repeated key to
                        // the format. An explicit null still sets bit 0.
                        code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
                        _setMask = _setMask or (1 shl 0)
                    }
                    1 -> {
                        message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                        _setMask = _setMask or (1 shl 1)
                    }
                    2 -> {
                        // errors is decoded by ErrorListSerializer into an ErrorMap, matching
                        // index 2 in childSerializers.
                        errors = input.decodeNullableSerializableElement(descriptor, 2, ErrorListSerializer, errors)
                        _setMask = _setMask or (1 shl 2)
                    }
                    3 -> {
                        // meta is read by PageInfoSerializer. A null value or an absent key both
                        // leave meta null, and only bit 3 separates the two cases.
                        meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                        _setMask = _setMask or (1 shl 3)
                    }
                    4 -> {
                        // decodeSerializableElement with a typed serializer returns a
                        // StepStatistics directly, so no cast is needed. A null value here fails,
                        // because the serializer is not wrapped with nullable.
                        data = input.decodeSerializableElement(descriptor, 4, StepStatisticsSerializer, data)
                        _setMask = _setMask or (1 shl 4)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the response object is built from the values gathered
            // above.
            input.endStructure(descriptor)
            // The mask and the five values go to the constructor in descriptor order, followed by
            // a trailing null.
            StepStatisticsResponse(_setMask, code, message, errors, meta, data, null)
        }
    }

    override fun serialize(encoder: Encoder, value: StepStatisticsResponse) {
        return descriptor.run {
            val output = encoder.beginStructure(descriptor)
            // The model's write method emits the properties using this descriptor's indices.
            StepStatisticsResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
