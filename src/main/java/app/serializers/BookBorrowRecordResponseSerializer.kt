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
import tw.gov.dordador.imc.newtaipay.model.BookBorrowRecordResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Reads and writes BookBorrowRecordResponse as a five-element structure. deserialize collects the
 * elements in whatever order the decoder reports them, and serialize hands all element writing to
 * the model's write$Self between beginStructure and endStructure.
 */
object BookBorrowRecordResponseSerializer : GeneratedSerializer<BookBorrowRecordResponse> {
    /**
     * Element order sets the indexes 0 to 4 that deserialize and childSerializers depend on, so
     * moving an entry here without matching both breaks decoding. The boolean marks code, message,
     * errors and meta as optional and data as the only required element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookBorrowRecordResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * Returns one serializer per descriptor element, in descriptor order. The first four are
     * wrapped with nullable so a null value is accepted. The data serializer is taken from slot 4
     * of the model's $childSerializers and read through .value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = BookBorrowRecordResponse.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            IntSerializer.nullable,
            StringSerializer.nullable,
            jj.c0_2.a.nullable,
            PageInfoSerializer.nullable,
            childSerializers[4].value
        )
    }

    override fun deserialize(decoder: Decoder): BookBorrowRecordResponse {
        val descriptor = this.descriptor
        val storage: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = BookBorrowRecordResponse.`$childSerializers`
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        // Bitmask of the elements actually read: 1 is code, 2 is message, 4 is errors, 8 is meta
        // and 16 is data. A payload carrying only code and data yields 1 or 16 = 17.
        var seen0 = 0
        var fromIndex = true
        while (fromIndex) {
            // The loop ends when the decoder returns -1. Any index outside 0..4 falls to else and
            // throws UnknownFieldException.
            val it_ordinary = storage.decodeElementIndex(descriptor)
            when (it_ordinary) {
                -1 -> fromIndex = false
                0 -> {
                    // The current value is passed as the previous value. A repeated key replaces
                    // it and sets the same bit again.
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
                    // The cast is needed because the serializer taken from $childSerializers is
                    // untyped. A serializer that produced something other than BaseRecord would
                    // fail here with ClassCastException.
                    data = storage.decodeSerializableElement(descriptor, 4, childSerializers[4].value, data) as BaseRecord
                    seen0 = seen0 or 16
                }
                else -> throw UnknownFieldException(it_ordinary)
            }
        }
        // The structure must be closed after the loop has run to -1 and before the object is
        // built.
        storage.endStructure(descriptor)
        // seen0 is passed alongside the locals so the constructor receives which elements were
        // present. Absent ones reach it as null with their bit clear, and the trailing argument is
        // null.
        return BookBorrowRecordResponse(seen0, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: BookBorrowRecordResponse) {
        val descriptor = this.descriptor
        val storage: CompositeEncoder = encoder.beginStructure(descriptor)

        BookBorrowRecordResponse.`write$Self`(value, storage, descriptor)
        storage.endStructure(descriptor)
    }
}
