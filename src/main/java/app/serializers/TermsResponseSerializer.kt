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
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.TermsData
import tw.gov.dordador.imc.newtaipay.model.TermsResponse

/**
 * Converts TermsResponse using the shared five-element response layout. Unlike the other response
 * serializers here, data is handled by TermsDataSerializer directly, so no $childSerializers
 * lookup or cast is involved.
 */
object TermsResponseSerializer : GeneratedSerializer<TermsResponse> {
    /**
     * code, message, errors and meta are optional, and data is required. The order sets the
     * indexes 0 to 4 used throughout this object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.TermsResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * Built without $childSerializers: the four header serializers are wrapped with nullable, and
     * TermsDataSerializer is used as is, all in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        IntSerializer.nullable,
        StringSerializer.nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        TermsDataSerializer
    )

    override fun deserialize(decoder: Decoder): TermsResponse {
        val descriptor = this.descriptor
        val storage: CompositeDecoder = decoder.beginStructure(descriptor)
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: TermsData? = null
        // The mask follows element order from 1 to 16. A response with only data decoded gives 16,
        // and one with every element gives 31.
        var seen0 = 0
        var fromIndex = true
        while (fromIndex) {
            // Loops until -1. Any other index outside 0..4 throws UnknownFieldException.
            val it_ordinary = storage.decodeElementIndex(descriptor)
            when (it_ordinary) {
                -1 -> fromIndex = false
                0 -> {
                    // The previous value is passed in, so a repeated key replaces the earlier code
                    // and sets bit 1 again.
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
                    // meta goes through PageInfoSerializer; a null value is kept as null, and bit
                    // 8 is still set.
                    meta = storage.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    seen0 = seen0 or 8
                }
                4 -> {
                    // TermsDataSerializer is typed, so its result is already TermsData and needs
                    // no cast.
                    data = storage.decodeSerializableElement(descriptor, 4, TermsDataSerializer, data)
                    seen0 = seen0 or 16
                }
                else -> throw UnknownFieldException(it_ordinary)
            }
        }
        // endStructure closes decoding before the object is built.
        storage.endStructure(descriptor)
        // Missing elements reach the constructor as null with their bits clear in seen0, and the
        // last argument is null.
        return TermsResponse(seen0, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: TermsResponse) {
        val descriptor = this.descriptor
        val storage: CompositeEncoder = encoder.beginStructure(descriptor)

        // write$Self writes the elements, and this method only brackets the call with
        // beginStructure and endStructure.
        TermsResponse.`write$Self`(value, storage, descriptor)
        storage.endStructure(descriptor)
    }
}
