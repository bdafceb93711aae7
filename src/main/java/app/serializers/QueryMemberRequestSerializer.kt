// The plugin's descriptor class, the built-in serializers and UnknownFieldException are library-internal.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.QueryMemberRequest

/**
 * Converts QueryMemberRequest to and from a structure with a single required string element,
 * mobile, at index 0. deserialize loops until the decoder reports DECODE_DONE and sets bit 1 of
 * the mask when mobile is read. serialize lets the model's write$Self write the element between
 * beginStructure and endStructure.
 */
object QueryMemberRequestSerializer : GeneratedSerializer<QueryMemberRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.QueryMemberRequest", this, 1).also {
        it.addElement("mobile", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One entry, matching the single element declared in the descriptor.
        return arrayOf<KSerializer<*>>(StringSerializer) //mobile
    }

    override fun deserialize(decoder: Decoder): QueryMemberRequest {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        var readAll = true
        // Ends at 1 if mobile was read. Ends at 0 if the input had no mobile element, and mobile
        // is then still null.
        var bitMask0 = 0
        var mobile: String? = null

        while (readAll) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    mobile = dec.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                -1 -> { //DECODE_DONE = -1
                    readAll = false
                }
                else -> {
                    // With only one element, every index other than 0 and DECODE_DONE ends up
                    // here.
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask and the possibly null mobile go to the model's constructor. The final argument
        // is null.
        return QueryMemberRequest(bitMask0, mobile, null)
    }

    override fun serialize(encoder: Encoder, value: QueryMemberRequest) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        QueryMemberRequest.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

}
