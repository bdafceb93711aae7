/*
 * Reads and writes BookReserveRecordResponse as a five-element structure of code, message, errors,
 * meta and data, where only data is non-optional. The serializer for data is not named here. It is
 * taken from entry 4 of the model's `$childSerializers` array, which both childSerializers and
 * deserialize use, so the two agree. Decoded elements are tracked in a bit mask that goes to the
 * constructor with the values. serialize leaves field writing to the model's write method.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.BookReserveRecordResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object BookReserveRecordResponseSerializer : GeneratedSerializer<BookReserveRecordResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.BookReserveRecordResponse", this, 5
    ).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    /**
     * Entries 0 to 3 are built here; only index 4 comes from the model's shared array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = BookReserveRecordResponse.`$childSerializers`
        return arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            jj.c0_2.a.nullable,
            PageInfoSerializer.nullable,
            lazySerializers[4].value,
        )
    }

    override fun deserialize(decoder: Decoder): BookReserveRecordResponse {
        val d = decoder.beginStructure(descriptor)
        // Fetched once before the loop, so every data element is decoded with the same entry.
        val lazySerializers = BookReserveRecordResponse.`$childSerializers`
        // bit n is set once element n has been read
        var seenMask = 0
        var code: Int? = null; var message: String? = null
        var errors: jj.a0_2? = null; var meta: PageInfo? = null; var data: BaseRecord? = null
        var set = true
        while (set) {
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> set = false
                0 -> {
                    code = d.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                    seenMask = seenMask or 1
                }
                1 -> {
                    message = d.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                    seenMask = seenMask or 2
                }
                2 -> {
                    errors = d.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
                    seenMask = seenMask or 4
                }
                3 -> {
                    meta = d.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    seenMask = seenMask or 8
                }
                4 -> {
                    // The decoded value is cast to BaseRecord, so a value of another type throws
                    // ClassCastException at this point.
                    data = d.decodeSerializableElement(descriptor, 4, lazySerializers[4].value, data) as BaseRecord
                    seenMask = seenMask or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // With all five elements read the mask is 0x1F; with only data it is 0x10.
        return BookReserveRecordResponse(seenMask, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: BookReserveRecordResponse) {
        val e = encoder.beginStructure(descriptor)
        // The begin and end calls bracket the write method, which receives the same descriptor, so
        // it writes under the element indices used for reading.
        BookReserveRecordResponse.`write$Self$composeApp_PRODRelease`(value, e, descriptor)
        e.endStructure(descriptor)
    }
}
