// The plugin's descriptor class, synthetic constructor and write$Self are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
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
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.InvoiceListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Converts InvoiceListResponse as a five-element structure. code, message, errors and meta are
 * nullable and flagged optional, and data is required. The serializer for data is taken from slot
 * 4 of the model's lazy $childSerializers array, in both childSerializers and deserialize.
 * Decoding loops until DECODE_DONE, storing each element in a local and setting its bit. Those
 * values and the mask then go to the model's mask-taking constructor. Encoding delegates element
 * output to the model's write$Self between beginStructure and endStructure.
 */
object InvoiceListResponseSerializer : GeneratedSerializer<InvoiceListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.InvoiceListResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }
    /**
     * The list below must stay in descriptor order, since the decoder and the format look up
     * serializers by element index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = InvoiceListResponse.`$childSerializers`
        return arrayOf(IntSerializer.nullable, StringSerializer.nullable, c0_2.a.nullable, PageInfoSerializer.nullable, lazySerializers[4].value)
    }
    override fun deserialize(decoder: Decoder): InvoiceListResponse {
        val composite = decoder.beginStructure(descriptor)
        // Both the index-4 branch and childSerializers use this same array.
        val lazySerializers = InvoiceListResponse.`$childSerializers`
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        // For example, code, message and data present gives 0x01 or 0x02 or 0x10 = 0x13 (19).
        var bits = 0
        var reading = true
        while (reading) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> { code = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); bits = bits or 0x01 }
                1 -> { message = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bits = bits or 0x02 }
                2 -> { errors = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors); bits = bits or 0x04 }
                3 -> { meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); bits = bits or 0x08 }
                // The cast narrows the generically typed result to BaseRecord?. The current data
                // value is passed in as the previous value for a repeated index.
                4 -> { data = composite.decodeSerializableElement(descriptor, 4, lazySerializers[4].value, data) as BaseRecord?; bits = bits or 0x10 }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The trailing null fills the final synthetic constructor parameter.
        return InvoiceListResponse(bits, code, message, errors, meta, data, null)
    }
    override fun serialize(encoder: Encoder, value: InvoiceListResponse) {
        val composite = encoder.beginStructure(descriptor)
        InvoiceListResponse.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
