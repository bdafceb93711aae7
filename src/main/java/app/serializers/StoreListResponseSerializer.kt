/*
 * Converts StoreListResponse to and from a structured format with kotlinx.serialization, using the
 * same five-element layout as NewsResponseSerializer: optional code, message, errors and meta, and
 * a required data. It shares PageInfoSerializer and jj.c0_2.a for meta and errors, and takes the
 * data serializer from StoreListResponse's own array. The result is built from the values plus a
 * bit mask of the elements that were read.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.StoreListResponse

object StoreListResponseSerializer : GeneratedSerializer<StoreListResponse> {
    override val descriptor: SerialDescriptor = run {
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.StoreListResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }
    }

    /**
     * Position n in this array describes element n of the descriptor, so it must stay aligned with
     * the addElement calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        StoreListResponse.`$childSerializers`[4].value,
    )

    override fun deserialize(
        decoder: Decoder,
    ): StoreListResponse {
        val composite = decoder.beginStructure(descriptor)
        // The array is read once before the loop, so element 4 uses the same serializer listed in
        // childSerializers.
        val childSerializers = StoreListResponse.`$childSerializers`
        // bit n of seen marks element n as read
        var seen = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        var readMore = true
        while (readMore) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                0 -> {
                    // The value decoded so far is passed as the previous value; if "code" appears
                    // twice, it is decoded again and the later value replaces the earlier one.
                    code = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                    seen = seen or 1
                }
                1 -> {
                    message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                    seen = seen or 2
                }
                2 -> {
                    errors = composite.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
                    seen = seen or 4
                }
                3 -> {
                    meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    seen = seen or 8
                }
                4 -> {
                    // The element type of the array is unknown here, so the decoded value is cast
                    // to BaseRecord?.
                    data = composite.decodeSerializableElement(descriptor, 4, childSerializers[4].value, data) as BaseRecord?
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure follows the loop, so the decoder finishes the structure before the object
        // is built.
        composite.endStructure(descriptor)
        // Example: a payload with "message", "meta" and "data" gives seen = 2 or 8 or 0x10 = 26.
        return StoreListResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: StoreListResponse,
    ) {
        val composite = encoder.beginStructure(descriptor)
        StoreListResponse.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
