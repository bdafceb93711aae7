/*
 * Serializes CheckMemberResponse as a five-element structure: code, message, errors, meta and a
 * CheckMemberData payload under data. The descriptor, childSerializers and the decode branches
 * share one index order. deserialize loops over the indices the decoder reports, storing each
 * value and setting a matching bit. It then passes the mask and the values to the model
 * constructor. serialize opens a structure, lets the model write itself, and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.CheckMemberData
import tw.gov.dordador.imc.newtaipay.model.CheckMemberResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Serializer for [CheckMemberResponse]. Only `data` is required; the other
 * four elements are optional.
 */
object CheckMemberResponseSerializer : GeneratedSerializer<CheckMemberResponse> {
    /**
     * Call order fixes the indices: code 0 through data 4. The true flag marks code, message,
     * errors and meta optional, and false makes data required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CheckMemberResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }

    /**
     * Entries line up with the descriptor indices. Nullable wrappers are used for the optional
     * elements, and CheckMemberDataSerializer is used as is.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        CheckMemberDataSerializer,
    )

    override fun deserialize(decoder: Decoder): CheckMemberResponse {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: CheckMemberData? = null
        var requesting = true
        // The loop ends only on DECODE_DONE. Because keys can come in any order or be absent, each
        // element is tracked by its own bit rather than by position.
        while (requesting) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> requesting = false
                0 -> { code = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); bitMask = bitMask or 0x01 }
                1 -> { message = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bitMask = bitMask or 0x02 }
                2 -> { errors = dec.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors); bitMask = bitMask or 0x04 }
                3 -> { meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); bitMask = bitMask or 0x08 }
                // data uses decodeSerializableElement, so it has no null path here, whereas the
                // other four elements use the nullable call.
                4 -> { data = dec.decodeSerializableElement(descriptor, 4, CheckMemberDataSerializer, data); bitMask = bitMask or 0x10 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Bit i is 1 shl i. For example, code plus data gives 0x11. Elements whose bit stays clear
        // reach the constructor as null. The trailing null is passed as the last argument.
        return CheckMemberResponse(bitMask, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: CheckMemberResponse) {
        val output = encoder.beginStructure(descriptor)
        // The model's write function does the element writing. It needs the structure opened by
        // beginStructure and must finish before endStructure.
        CheckMemberResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
