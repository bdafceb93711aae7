/*
 * Reads and writes DonateInvoiceListResponse, an envelope of optional code, message, errors and
 * meta keys around a required data key. The serializers for errors and meta come from jj.c0_2.a
 * and PageInfoSerializer. The serializer for data is read from the model's `$childSerializers`
 * array at index 4, by both childSerializers and deserialize. Decoding fills nullable locals and
 * marks each key it reads in a five-bit mask before building the model, and encoding delegates to
 * the model's write$Self.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object DonateInvoiceListResponseSerializer : GeneratedSerializer<DonateInvoiceListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListResponse", this, 5).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable, // 0: code
        String.serializer().nullable, // 1: message
        jj.c0_2.a.nullable, // 2: errors
        PageInfoSerializer.nullable, // 3: meta
        DonateInvoiceListResponse.`$childSerializers`[4].value, // 4: data
    )

    override fun deserialize(decoder: Decoder): DonateInvoiceListResponse {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val serializers = DonateInvoiceListResponse.`$childSerializers`

        // The bits are code 1, message 2, errors 4, meta 8 and data 16, so a response with code,
        // message and data gives 1 + 2 + 16 = 19.
        var bitmask = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        // data is declared BaseRecord<*>?, so it stays null when the key is missing and only bit 16
        // records that.
        var data: BaseRecord<*>? = null
        var flowing = true
        while (flowing) {
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                0 -> { code = dec.decodeNullableSerializableElement(desc, 0, Int.serializer(), code); bitmask = bitmask or 1 }
                1 -> { message = dec.decodeNullableSerializableElement(desc, 1, String.serializer(), message); bitmask = bitmask or 2 }
                2 -> { errors = dec.decodeNullableSerializableElement(desc, 2, jj.c0_2.a, errors) as jj.a0_2?; bitmask = bitmask or 4 }
                // meta uses PageInfoSerializer both in childSerializers and here, so the two
                // places must change together.
                3 -> { meta = dec.decodeNullableSerializableElement(desc, 3, PageInfoSerializer, meta); bitmask = bitmask or 8 }
                4 -> { data = dec.decodeSerializableElement(desc, 4, serializers[4].value, data) as BaseRecord<*>?; bitmask = bitmask or 16 }

                -1 -> flowing = false
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(desc)
        // castData hands data on as whatever type the constructor parameter needs.
        return DonateInvoiceListResponse(bitmask, code, message, errors, meta, castData(data), null)
    }

    override fun serialize(encoder: Encoder, value: DonateInvoiceListResponse) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        DonateInvoiceListResponse.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }

    /**
     * T is erased, so the cast inside this function checks nothing, and the type argument of the
     * BaseRecord is never verified.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> castData(value: BaseRecord<*>?): T = value as T
}
