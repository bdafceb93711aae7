/*
 * Converts NewsResponse to and from a structured format with kotlinx.serialization. The descriptor
 * fixes element names and order, and childSerializers gives one serializer per element in that
 * same order. deserialize reads elements in whatever order they arrive, marks each one in a bit
 * mask, and passes the mask and the values to the NewsResponse constructor. Writing goes through
 * the model's write$Self function, between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.NewsResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object NewsResponseSerializer : GeneratedSerializer<NewsResponse> {
    override val descriptor: SerialDescriptor = run {
        // The second argument of addElement marks an element optional; only "data" is required, so
        // the other four may be missing from the input.
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.NewsResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }
    }

    /**
     * Entries follow descriptor order, and the first four allow null; the last comes from the
     * model's own array, the same entry deserialize uses for element 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        NewsResponse.`$childSerializers`[4].value,
    )

    override fun deserialize(
        decoder: Decoder,
    ): NewsResponse {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = NewsResponse.`$childSerializers`
        // bit n of seen marks element n as read
        var seen = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        var readMore = true
        while (readMore) {
            // DECODE_DONE ends the loop; any other index outside 0 to 4 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                0 -> {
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
                    // The array entry has no static type, so the result is cast; unlike elements 0
                    // to 3, this element is decoded without a null-allowing wrapper.
                    data = composite.decodeSerializableElement(descriptor, 4, childSerializers[4].value, data) as BaseRecord?
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only "code" and "data" leaves seen at 1 or 0x10 = 17, and message,
        // errors and meta stay null.
        return NewsResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: NewsResponse,
    ) {
        val composite = encoder.beginStructure(descriptor)
        NewsResponse.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
