/*
 * Reads and writes BookmarkListResponse with kotlinx.serialization, using the same
 * element-by-index pattern as BaseResponseSerializer plus a fifth, required data element. The data
 * serializer is not named here. It is taken from index 4 of BookmarkListResponse's lazy
 * $childSerializers array, both when listing children and when decoding. deserialize fills locals
 * and a presence mask, then passes both to the constructor. serialize wraps write$Self in
 * beginStructure and endStructure.
 */
package app.serializers

import app.callback.model.ErrorListSerializer
import app.callback.model.ErrorMap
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
import tw.gov.dordador.imc.newtaipay.model.BookmarkListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object BookmarkListResponseSerializer : GeneratedSerializer<BookmarkListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookmarkListResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        // false marks data required, unlike the four optional elements before it.
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading value resolves the lazy entry once and returns the same serializer on later
        // reads.
        val lazySerializers = BookmarkListResponse.`$childSerializers`
        return arrayOf(Int.serializer().nullable, String.serializer().nullable, ErrorListSerializer.nullable, PageInfoSerializer.nullable, lazySerializers[4].value)
    }

    override fun deserialize(decoder: Decoder): BookmarkListResponse {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = BookmarkListResponse.`$childSerializers`
        var code: Int? = null
        var message: String? = null
        var errors: ErrorMap? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        // One bit per element that was decoded
        var bitmask = 0
        var loop = true
        while (loop) {
            val field = input.decodeElementIndex(descriptor)
            when (field) {
                0 -> { bitmask = bitmask or 1; code = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code) }
                1 -> { bitmask = bitmask or 2; message = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message) }
                2 -> { bitmask = bitmask or 4; errors = input.decodeNullableSerializableElement(descriptor, 2, ErrorListSerializer, errors) }
                3 -> { bitmask = bitmask or 8; meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta) }
                // The lazy entry is loosely typed, so the result is cast, and a decoded value that
                // is not a BaseRecord throws ClassCastException. Example: all five elements
                // present gives a mask of 1+2+4+8+16 = 31.
                4 -> { bitmask = bitmask or 16; data = input.decodeSerializableElement(descriptor, 4, lazySerializers[4].value, data) as BaseRecord }
                -1 -> loop = false
                else -> throw UnknownFieldException(field)
            }
        }
        input.endStructure(descriptor)
        // With only data present the mask is 16, and its clear low bits mark the four optional
        // fields as absent.
        return BookmarkListResponse(bitmask, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: BookmarkListResponse) {
        val composite = encoder.beginStructure(descriptor)
        BookmarkListResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
