/*
 * Handles ShopDetailResponse in both directions as a five-element structure: optional, nullable
 * code, message, errors and meta, plus a required data element of type ShopDetail. Decoding reads
 * elements in input order until the decoder signals the end, writes each into a local and ORs its
 * bit into seen. It then calls the ShopDetailResponse constructor with seen, the five values and a
 * trailing null. Encoding passes the object to ShopDetailResponse.write$Self inside a
 * beginStructure/endStructure pair.
 */
package app.serializers

import app.util.NullableHelper
import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.ShopDetail
import tw.gov.dordador.imc.newtaipay.model.ShopDetailResponse

@OptIn(InternalSerializationApi::class)
class ShopDetailResponseSerializer : GeneratedSerializer<ShopDetailResponse> {
    /**
     * The order of addElement is the index contract: 0 code, 1 message, 2 errors, 3 meta, 4 data.
     * childSerializers and the when branches share it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ShopDetailResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * ShopDetailSerializer is the only unwrapped entry, for the required data element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NullableHelper.nullable(Int.serializer()),
        NullableHelper.nullable(String.serializer()),
        NullableHelper.nullable(c0_2.a),
        NullableHelper.nullable(PageInfoSerializer),
        ShopDetailSerializer
    )

    override fun deserialize(decoder: Decoder): ShopDetailResponse {
        val composite = decoder.beginStructure(descriptor)
        // bit i is set once element i has been decoded
        var seen = 0
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: ShopDetail? = null
        loop@ while (true) {
            // Example: all five keys give seen = 31. Only code, message and errors give 7 and
            // leave data null.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { code = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code) as Int?; seen = seen or 1 }
                1 -> { message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message) as String?; seen = seen or 2 }
                2 -> { errors = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors) as a0_2?; seen = seen or 4 }
                3 -> { meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta) as PageInfo?; seen = seen or 8 }
                // A second data key replaces the first, and the current value is passed along as
                // the previous value.
                4 -> { data = composite.decodeSerializableElement(descriptor, 4, ShopDetailSerializer, data) as ShopDetail?; seen = seen or 16 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return ShopDetailResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, response: ShopDetailResponse) {
        val composite = encoder.beginStructure(descriptor)
        ShopDetailResponse.`write$Self`(response, composite, descriptor)
        composite.endStructure(descriptor)
    }

    companion object {
        /**
         * This is a shared instance; the descriptor holds a reference to the serializer that
         * created it.
         */
        val instance: ShopDetailResponseSerializer = ShopDetailResponseSerializer()
    }
}
