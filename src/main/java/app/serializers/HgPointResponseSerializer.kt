/*
 * Converts an HgPointResponse to and from a five-element structure: code, message, errors, meta
 * and an HgPointData payload under data. The descriptor sets each element's index and optional
 * flag. childSerializers and the decode branches use the same index order. deserialize records
 * each element it reads in a bit mask and passes that mask with the values to the model
 * constructor. serialize delegates element writing to the model.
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
import tw.gov.dordador.imc.newtaipay.model.HgPointData
import tw.gov.dordador.imc.newtaipay.model.HgPointResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Serializer for [HgPointResponse]. Only `data` is required; the other four
 * elements are optional.
 */
object HgPointResponseSerializer : GeneratedSerializer<HgPointResponse> {
    /**
     * Indices run in call order, from code at 0 to data at 4. Only data is added with false, which
     * makes it required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgPointResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }

    /**
     * Entry i serves element i. Entries 0 to 3 are nullable wrappers to match the optional
     * elements, and entry 4 is the plain HgPointData serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        HgPointDataSerializer,
    )

    override fun deserialize(decoder: Decoder): HgPointResponse {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: HgPointData? = null
        var requesting = true
        // Runs until DECODE_DONE, accepting elements in any order. Any index outside 0 to 4 throws
        // UnknownFieldException.
        while (requesting) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> requesting = false
                0 -> { code = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); bitMask = bitMask or 0x01 }
                1 -> { message = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bitMask = bitMask or 0x02 }
                2 -> { errors = dec.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors); bitMask = bitMask or 0x04 }
                3 -> { meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); bitMask = bitMask or 0x08 }
                // data is decoded with decodeSerializableElement, the non-nullable path, while the
                // others use the nullable call with their current value as the previous value.
                4 -> { data = dec.decodeSerializableElement(descriptor, 4, HgPointDataSerializer, data); bitMask = bitMask or 0x10 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Each element sets bit 1 shl index. For input holding errors and data, the mask is 0x04
        // or 0x10 = 0x14. The constructor receives that mask, the five values and a final null.
        return HgPointResponse(bitMask, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: HgPointResponse) {
        val output = encoder.beginStructure(descriptor)
        // The model's write function emits the elements. It relies on the structure opened by
        // beginStructure and is closed by endStructure afterwards.
        HgPointResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
