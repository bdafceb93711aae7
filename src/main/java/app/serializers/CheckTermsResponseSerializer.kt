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
import tw.gov.dordador.imc.newtaipay.model.CheckTermsData
import tw.gov.dordador.imc.newtaipay.model.CheckTermsResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Converts CheckTermsResponse to and from any kotlinx.serialization format as a structure of five
 * elements: code, message, errors, meta and data. The descriptor fixes each element's name, index
 * and optional flag. childSerializers gives one serializer per index in the same order.
 * deserialize loops over the indices the decoder reports and notes each one in a bitmask.
 * serialize hands the element writing to the model's write$Self. All three rely on indices 0 to 4
 * staying aligned, so adding or reordering an element means changing the descriptor, the child
 * array and the when branches together.
 */
object CheckTermsResponseSerializer : GeneratedSerializer<CheckTermsResponse> {
    /**
     * The order of these calls sets indices 0 to 4. Passing true marks code, message, errors and
     * meta as optional, and false leaves data required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CheckTermsResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }
    /**
     * Slot 4 is CheckTermsDataSerializer without nullable, which matches the non-null
     * decodeSerializableElement call used for data below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable, StringSerializer.nullable, c0_2.a.nullable, PageInfoSerializer.nullable, CheckTermsDataSerializer)
    override fun deserialize(decoder: Decoder): CheckTermsResponse {
        val composite = decoder.beginStructure(descriptor)
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: CheckTermsData? = null
        // Bit n is set once element n has been read. For example, input holding only message and
        // data gives 0x02 or 0x10 = 0x12 (18).
        var bits = 0
        var reading = true
        while (reading) {
            // Elements may arrive in any order. A repeated index is decoded again with the current
            // value passed in, and the result replaces it.
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> { code = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); bits = bits or 0x01 }
                1 -> { message = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bits = bits or 0x02 }
                2 -> { errors = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors); bits = bits or 0x04 }
                3 -> { meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); bits = bits or 0x08 }
                4 -> { data = composite.decodeSerializableElement(descriptor, 4, CheckTermsDataSerializer, data); bits = bits or 0x10 }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes to the constructor together with the decoded values, and the trailing null
        // fills the constructor's final synthetic parameter.
        return CheckTermsResponse(bits, code, message, errors, meta, data, null)
    }
    override fun serialize(encoder: Encoder, value: CheckTermsResponse) {
        val composite = encoder.beginStructure(descriptor)
        // write$Self receives the same descriptor, so it writes elements under the indices
        // declared above, between beginStructure and endStructure.
        CheckTermsResponse.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
