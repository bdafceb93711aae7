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
import tw.gov.dordador.imc.newtaipay.model.CouponDetail
import tw.gov.dordador.imc.newtaipay.model.CouponDetailResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Reads and writes CouponDetailResponse as a structure of five elements. Four of them (code,
 * message, errors, meta) are nullable and flagged optional, and the fifth, data, is a required
 * CouponDetail. Decoding pulls element indices from the decoder until DECODE_DONE, stores each
 * value in a local and sets one bit per element seen. It then builds the model through its
 * mask-taking constructor. Encoding opens a structure, lets the model's write$Self emit the
 * elements and closes it. The descriptor, childSerializers and the when branches must list the
 * elements in the same index order.
 */
object CouponDetailResponseSerializer : GeneratedSerializer<CouponDetailResponse> {
    /**
     * The element count of 5 must equal the number of addElement calls. Each call's position
     * becomes the index that decodeElementIndex returns for that name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CouponDetailResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }
    /**
     * Only the data slot lacks nullable; every other slot accepts a null value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable, StringSerializer.nullable, c0_2.a.nullable, PageInfoSerializer.nullable, CouponDetailSerializer)
    override fun deserialize(decoder: Decoder): CouponDetailResponse {
        val composite = decoder.beginStructure(descriptor)
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: CouponDetail? = null
        // As an example, code, errors and data present gives 0x01 or 0x04 or 0x10 = 0x15 (21).
        // Indices that were never read keep their bit clear and their local stays null.
        var bits = 0
        var reading = true
        while (reading) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> { code = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); bits = bits or 0x01 }
                1 -> { message = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bits = bits or 0x02 }
                2 -> { errors = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors); bits = bits or 0x04 }
                3 -> { meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); bits = bits or 0x08 }
                4 -> { data = composite.decodeSerializableElement(descriptor, 4, CouponDetailSerializer, data); bits = bits or 0x10 }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The trailing null fills the synthetic constructor's final parameter, and bits reports
        // which of the five locals came from input.
        return CouponDetailResponse(bits, code, message, errors, meta, data, null)
    }
    override fun serialize(encoder: Encoder, value: CouponDetailResponse) {
        val composite = encoder.beginStructure(descriptor)
        CouponDetailResponse.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
