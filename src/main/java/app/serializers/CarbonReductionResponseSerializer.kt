/*
 * Reads and writes a CarbonReductionResponse as a five-element structure: code, message, errors,
 * meta and data, whose payload is a CarbonReductionResult. The descriptor assigns names, indices
 * and optional flags. childSerializers and the decode loop must follow those same indices.
 * Decoding gathers each element into a local variable and marks it in a bit mask before building
 * the model. Encoding is handed to the model's write function inside an opened structure.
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
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionResponse
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionResult
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Serializer for [CarbonReductionResponse]. Only `data` is required; the other
 * four elements are optional.
 */
object CarbonReductionResponseSerializer : GeneratedSerializer<CarbonReductionResponse> {
    /**
     * Indices follow this call order: code 0, message 1, errors 2, meta 3, data 4. Only data is
     * passed false, which makes it required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CarbonReductionResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }

    /**
     * Entry i is the serializer for element i. The nullable wrappers on entries 0 to 3 match the
     * nullable decode calls used for them below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        CarbonReductionResultSerializer,
    )

    override fun deserialize(decoder: Decoder): CarbonReductionResponse {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: CarbonReductionResult? = null
        var requesting = true
        // Keeps asking the decoder for the next element index until DECODE_DONE, so missing or
        // reordered keys are handled. An index outside 0 to 4 throws UnknownFieldException.
        while (requesting) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> requesting = false
                0 -> { code = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); bitMask = bitMask or 0x01 }
                1 -> { message = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bitMask = bitMask or 0x02 }
                2 -> { errors = dec.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors); bitMask = bitMask or 0x04 }
                3 -> { meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); bitMask = bitMask or 0x08 }
                // data is decoded through the non-nullable path, unlike the other four elements.
                4 -> { data = dec.decodeSerializableElement(descriptor, 4, CarbonReductionResultSerializer, data); bitMask = bitMask or 0x10 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Bits are 0x01 for code through 0x10 for data. Input with message, meta and data gives
        // 0x02 or 0x08 or 0x10 = 0x1A. An absent element leaves both its bit clear and its local
        // variable null.
        return CarbonReductionResponse(bitMask, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: CarbonReductionResponse) {
        val output = encoder.beginStructure(descriptor)
        // Delegates element writing to the model's write function. That call has to sit between
        // beginStructure and endStructure.
        CarbonReductionResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
