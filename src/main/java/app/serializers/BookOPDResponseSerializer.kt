/*
 * Reads and writes a BookOPDResponse as a five-element structure: code, message, errors, meta and
 * data. deserialize walks the element indexes the decoder reports, stores each value in a local
 * and records it in a bit mask, then calls the model's constructor that takes the mask. serialize
 * wraps the model's write$Self between beginStructure and endStructure. The first four elements
 * are nullable and optional. data is required and goes through a non-nullable serializer. Nested
 * PageInfo and BookOPDDate values are handled by their own serializer objects.
 */
@file:OptIn(InternalSerializationApi::class)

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
import tw.gov.dordador.imc.newtaipay.model.BookOPDDate
import tw.gov.dordador.imc.newtaipay.model.BookOPDResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object BookOPDResponseSerializer : GeneratedSerializer<BookOPDResponse> {

    override fun deserialize(decoder: Decoder): BookOPDResponse {
        val classDesc = BookOPDResponseSerializer.descriptor
        val classInput : CompositeDecoder = decoder.beginStructure(classDesc)

        // Bits 0x01 to 0x10 match indexes 0 to 4. A body carrying only code and data ends with
        // 0x01 or 0x10 = 0x11, which leaves the bits for the optional message, errors and meta
        // clear.
        var loopMask = 0
        var codeLocalBacking: Int? = null
        var messageLocalBacking: String? = null
        var errorsLocalBacking: jj.a0_2? = null
        var metaLocalBacking: PageInfo? = null
        var dataLocalBacking: BookOPDDate? = null
        do {
            // Elements are taken in input order. -1 ends the loop, and any index above 4 throws
            // UnknownFieldException.
            val curdex: Int = classInput.decodeElementIndex(classDesc)
            when (curdex) {
                -1 -> {
                    break
                }
                0 -> {
                    codeLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 0, IntSerializer, codeLocalBacking)
                    loopMask = loopMask or 0x01
                }
                1 -> {
                    messageLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 1, StringSerializer, messageLocalBacking)
                    loopMask = loopMask or 0x02
                }
                2 -> {
                    // errors is read through the serializer given here, and
                    // decodeNullableSerializableElement lets a null value through for it.
                    errorsLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 2, jj.c0_2.a, errorsLocalBacking)
                    loopMask = loopMask or 0x04
                }
                3 -> {
                    metaLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 3, PageInfoSerializer, metaLocalBacking)
                    loopMask = loopMask or 0x08
                }
                4 -> {
                    // data is the only element read without nullable handling. This matches the
                    // plain BookOPDDateSerializer listed at index 4 in childSerializers.
                    dataLocalBacking = classInput.decodeSerializableElement(classDesc, 4, BookOPDDateSerializer, dataLocalBacking)
                    loopMask = loopMask or 0x10
                }
                else -> throw UnknownFieldException(curdex)
            }
        } while (true)
        classInput.endStructure(classDesc)
        // The seen-field mask lets the constructor check required fields and apply defaults
        return BookOPDResponse(loopMask, codeLocalBacking, messageLocalBacking, errorsLocalBacking, metaLocalBacking, dataLocalBacking, null)
    }

    override fun serialize(encoder: Encoder, value: BookOPDResponse) {
        val classDesc = BookOPDResponseSerializer.descriptor
        val vo : CompositeEncoder = encoder.beginStructure(classDesc)
        // Writing the elements is left to the model's static write$Self, bracketed by begin and
        // end calls on the same descriptor.
        BookOPDResponse.`write$Self`(value, vo, classDesc)
        vo.endStructure(classDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer.nullable, StringSerializer.nullable, jj.c0_2.a.nullable, PageInfoSerializer.nullable, BookOPDDateSerializer)
    }

    /**
     * true marks code, message, errors and meta as optional keys. data, added with false, is
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookOPDResponse", BookOPDResponseSerializer, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }
}
