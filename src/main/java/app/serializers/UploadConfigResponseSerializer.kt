/*
 * Converts UploadConfigResponse to and from a structured format through kotlinx.serialization. It
 * uses the same five-element layout as ShopListResponse, with code, message, errors, meta and
 * data, but decodes data with UploadConfigDataSerializer. Only data is required; the other four
 * elements are optional and nullable. deserialize fills one local per element and a bitmask of the
 * indices read, then builds the response from both. serialize wraps the model's write method in
 * beginStructure and endStructure.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.UploadConfigData
import tw.gov.dordador.imc.newtaipay.model.UploadConfigResponse

@OptIn(InternalSerializationApi::class)
object UploadConfigResponseSerializer : GeneratedSerializer<UploadConfigResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.UploadConfigResponse",
        this,
        5
    ).apply {
        // true marks code, message, errors and meta as optional, so input holding only data still
        // decodes.
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // UploadConfigDataSerializer appears here and in the index 4 branch of deserialize, which
        // keeps the child list and the decoding in step.
        return arrayOf(Int.serializer().nullable, String.serializer().nullable, c0_2.a.nullable, PageInfoSerializer.nullable, UploadConfigDataSerializer)
    }

    override fun deserialize(decoder: Decoder): UploadConfigResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // one bit per element read from the input
        var seen = 0
        var idx = -1
        // All locals start null, so elements left out of the input reach the constructor as null
        // with their bit clear.
        var v0: Int? = null
        var v1: String? = null
        var v2: a0_2? = null
        var v3: PageInfo? = null
        var v4: UploadConfigData? = null

        while (true) {
            idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                // The nullable elements go through decodeNullableSerializableElement with the
                // current local as the previous value, and each result is cast to its type.
                0 -> { v0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), v0) as Int?; seen = seen or (1 shl 0) }
                1 -> { v1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), v1) as String?; seen = seen or (1 shl 1) }
                2 -> { v2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, c0_2.a, v2) as a0_2?; seen = seen or (1 shl 2) }
                3 -> { v3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, v3) as PageInfo?; seen = seen or (1 shl 3) }
                // Example: input with message, meta and data sets bits 1, 3 and 4, giving seen = 2
                // + 8 + 16 = 26.
                4 -> { v4 = compositeDecoder.decodeSerializableElement(descriptor, 4, UploadConfigDataSerializer, v4) as UploadConfigData?; seen = seen or (1 shl 4) }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return UploadConfigResponse(seen, v0, v1, v2, v3, v4, null)
    }

    override fun serialize(encoder: Encoder, value: UploadConfigResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        UploadConfigResponse.`write$Self$composeApp_PRODRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
