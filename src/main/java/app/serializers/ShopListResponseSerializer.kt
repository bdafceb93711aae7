/*
 * Reads and writes ShopListResponse, a five-element record of code, message, errors, meta and
 * data, through kotlinx.serialization. The first four elements are optional and nullable. data is
 * required and decoded with the serializer at index 4 of ShopListResponse.`$childSerializers`.
 * deserialize loops over element indices, stores each value and sets its bit in a mask, then calls
 * the constructor with the mask and the values. serialize hands element writing to the model's
 * write method between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.ShopListResponse

@OptIn(InternalSerializationApi::class)
object ShopListResponseSerializer : GeneratedSerializer<ShopListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.ShopListResponse",
        this,
        5
    ).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        // data is the only element without the optional flag, so the input is expected to include
        // it.
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor: code, message, errors, meta, data; only the last has
        // no nullable wrapper.
        return arrayOf(Int.serializer().nullable, String.serializer().nullable, c0_2.a.nullable, PageInfoSerializer.nullable, ShopListResponse.`$childSerializers`[4].value)
    }

    override fun deserialize(decoder: Decoder): ShopListResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // one bit per element read from the input
        var seen = 0
        var idx = -1
        var v0: Int? = null
        var v1: String? = null
        var v2: a0_2? = null
        var v3: PageInfo? = null
        var v4: BaseRecord? = null

        while (true) {
            // A -1 index ends the loop, and any index past 4 throws UnknownFieldException.
            idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                0 -> { v0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), v0) as Int?; seen = seen or (1 shl 0) }
                1 -> { v1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), v1) as String?; seen = seen or (1 shl 1) }
                // errors is decoded with c0_2.a, the same serializer listed in childSerializers.
                2 -> { v2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, c0_2.a, v2) as a0_2?; seen = seen or (1 shl 2) }
                3 -> { v3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, v3) as PageInfo?; seen = seen or (1 shl 3) }
                // Example: input with only code and data sets bits 0 and 4, so seen is 17.
                4 -> { v4 = compositeDecoder.decodeSerializableElement(descriptor, 4, ShopListResponse.`$childSerializers`[4].value, v4) as BaseRecord?; seen = seen or (1 shl 4) }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return ShopListResponse(seen, v0, v1, v2, v3, v4, null)
    }

    override fun serialize(encoder: Encoder, value: ShopListResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        ShopListResponse.`write$Self$composeApp_PRODRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
