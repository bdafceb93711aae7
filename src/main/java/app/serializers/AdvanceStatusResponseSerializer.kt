/*
 * Converts an AdvanceStatusResponse to and from any kotlinx.serialization format as a structure of
 * five elements: code, message, errors, meta and data. The descriptor fixes each element's name,
 * index and optional flag. childSerializers gives a serializer for each index in the same order.
 * deserialize reads whatever indices the decoder reports and records each one in a bit mask.
 * serialize opens the structure and lets the model's own write function fill it. The three index
 * tables must stay aligned, because moving an element in only one of them sends values to the
 * wrong field.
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
import tw.gov.dordador.imc.newtaipay.model.AdvanceStatusData
import tw.gov.dordador.imc.newtaipay.model.AdvanceStatusResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Serializer for [AdvanceStatusResponse]. Only `data` is required; the other
 * four elements are optional.
 */
object AdvanceStatusResponseSerializer : GeneratedSerializer<AdvanceStatusResponse> {
    /**
     * The order of addElement calls sets indices 0 to 4, which the when branches below rely on.
     * The second argument marks an element optional, so data is the only element flagged as
     * required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AdvanceStatusResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }

    /**
     * The four optional elements get nullable wrappers, so an explicit null is accepted for them.
     * data's serializer is left without one.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        AdvanceStatusDataSerializer,
    )

    override fun deserialize(decoder: Decoder): AdvanceStatusResponse {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: AdvanceStatusData? = null
        var requesting = true
        // Elements may arrive in any order, so the loop runs until the decoder reports
        // DECODE_DONE. Each branch passes the value held so far back in as the previous value.
        while (requesting) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> requesting = false
                0 -> { code = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); bitMask = bitMask or 0x01 }
                1 -> { message = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bitMask = bitMask or 0x02 }
                2 -> { errors = dec.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors); bitMask = bitMask or 0x04 }
                3 -> { meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); bitMask = bitMask or 0x08 }
                // Each index i sets bit 1 shl i. For input that carries only code and data, the
                // mask is 0x01 or 0x10 = 0x11.
                4 -> { data = dec.decodeSerializableElement(descriptor, 4, AdvanceStatusDataSerializer, data); bitMask = bitMask or 0x10 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The mask, not the value, shows whether an element was absent (bit clear) or read as null
        // (bit set). The mask and the five values go to the model constructor, with null as the
        // last argument.
        return AdvanceStatusResponse(bitMask, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: AdvanceStatusResponse) {
        val output = encoder.beginStructure(descriptor)
        // The model's write function emits the elements. It must run on this same output between
        // beginStructure and endStructure.
        AdvanceStatusResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
