// Uses the serialization plugin's internal classes directly.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.PushListResponse

/**
 * Reads and writes PushListResponse as the same five-element layout of code, message, errors, meta
 * and data. The data element is typed through the model's $childSerializers, and output is
 * delegated to write$Self.
 */
object PushListResponseSerializer : GeneratedSerializer<PushListResponse> {
    /**
     * The four header elements are optional and data is required. Their positions 0 to 4 are the
     * indexes used by the when branches and by childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PushListResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * The array order must match the descriptor. Entries 0 to 3 are nullable wrappers, and entry 4
     * is slot 4 of $childSerializers unwrapped through .value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = PushListResponse.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            IntSerializer.nullable,
            StringSerializer.nullable,
            jj.c0_2.a.nullable,
            PageInfoSerializer.nullable,
            childSerializers[4].value
        )
    }

    override fun deserialize(decoder: Decoder): PushListResponse {
        val descriptor = this.descriptor
        val storage: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = PushListResponse.`$childSerializers`
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        // Bits 1, 2, 4, 8 and 16 follow the element order. A body with message, meta and data sets
        // 2 + 8 + 16 = 26.
        var seen0 = 0
        var fromIndex = true
        while (fromIndex) {
            // -1 means the decoder has no more elements. Every unlisted index is rejected with
            // UnknownFieldException.
            val it_ordinary = storage.decodeElementIndex(descriptor)
            when (it_ordinary) {
                -1 -> fromIndex = false
                0 -> {
                    // Nullable decode: a null value in the input is stored as null, yet the bit is
                    // still set, because the key was present.
                    code = storage.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
                    seen0 = seen0 or 1
                }
                1 -> {
                    message = storage.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                    seen0 = seen0 or 2
                }
                2 -> {
                    errors = storage.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
                    seen0 = seen0 or 4
                }
                3 -> {
                    meta = storage.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    seen0 = seen0 or 8
                }
                4 -> {
                    // The serializer from $childSerializers is untyped, so its result is cast to
                    // BaseRecord. A different runtime type fails with ClassCastException.
                    data = storage.decodeSerializableElement(descriptor, 4, childSerializers[4].value, data) as BaseRecord
                    seen0 = seen0 or 16
                }
                else -> throw UnknownFieldException(it_ordinary)
            }
        }
        // The structure must be ended after the loop and before construction.
        storage.endStructure(descriptor)
        // The constructor receives the presence mask, the five values (null where absent) and a
        // final null.
        return PushListResponse(seen0, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: PushListResponse) {
        val descriptor = this.descriptor
        val storage: CompositeEncoder = encoder.beginStructure(descriptor)

        // Element output, including whether optional elements are written, is left to write$Self.
        PushListResponse.`write$Self`(value, storage, descriptor)
        storage.endStructure(descriptor)
    }
}
