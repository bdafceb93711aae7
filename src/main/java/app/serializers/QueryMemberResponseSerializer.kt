/*
 * Turns a QueryMemberResponse into a structure and back. The structure has three nullable header
 * elements (code, message and errors), a nullable PageInfo meta and a required QueryMemberData
 * payload under data. The decode loop dispatches on each index the decoder returns, keeps the
 * latest value per element and ORs a bit into a mask. The mask and all five values then go to the
 * model's constructor. Encoding brackets the model's write$Self with beginStructure and
 * endStructure on the shared descriptor. Element order is fixed by the descriptor and repeated in
 * the decode branches and in childSerializers.
 */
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
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.QueryMemberData
import tw.gov.dordador.imc.newtaipay.model.QueryMemberResponse

object QueryMemberResponseSerializer : GeneratedSerializer<QueryMemberResponse> {

    override fun deserialize(decoder: Decoder): QueryMemberResponse {
        val classDesc = QueryMemberResponseSerializer.descriptor
        val classInput : CompositeDecoder = decoder.beginStructure(classDesc)

        // Bit positions mirror indexes 0 to 4. For example, a response with message, meta and data
        // yields 0x02 or 0x08 or 0x10 = 0x1A.
        var loopMask = 0
        var codeLocalBacking: Int? = null
        var messageLocalBacking: String? = null
        var errorsLocalBacking: jj.a0_2? = null
        var metaLocalBacking: PageInfo? = null
        var dataLocalBacking: QueryMemberData? = null
        do {
            // Returns -1 when the input has no more elements. Anything other than 0 to 4 falls to
            // the else branch, which throws UnknownFieldException.
            val curdex: Int = classInput.decodeElementIndex(classDesc)
            when (curdex) {
                -1 -> {
                    break
                }
                0 -> {
                    // The earlier local is passed along as the previous value, and the return
                    // value replaces it, so only the last occurrence of a repeated key is kept.
                    codeLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 0, IntSerializer, codeLocalBacking)
                    loopMask = loopMask or 0x01
                }
                1 -> {
                    messageLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 1, StringSerializer, messageLocalBacking)
                    loopMask = loopMask or 0x02
                }
                2 -> {
                    // errors uses the serializer supplied in this call, and a null value is
                    // accepted at this index.
                    errorsLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 2, jj.c0_2.a, errorsLocalBacking)
                    loopMask = loopMask or 0x04
                }
                3 -> {
                    metaLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 3, PageInfoSerializer, metaLocalBacking)
                    loopMask = loopMask or 0x08
                }
                4 -> {
                    // data is decoded without nullable handling through QueryMemberDataSerializer,
                    // the same serializer that childSerializers lists unwrapped at index 4.
                    dataLocalBacking = classInput.decodeSerializableElement(classDesc, 4, QueryMemberDataSerializer, dataLocalBacking)
                    loopMask = loopMask or 0x10
                }
                else -> throw UnknownFieldException(curdex)
            }
        } while (true)
        classInput.endStructure(classDesc)
        // The seen-field mask lets the constructor check required fields and apply defaults
        return QueryMemberResponse(loopMask, codeLocalBacking, messageLocalBacking, errorsLocalBacking, metaLocalBacking, dataLocalBacking, null)
    }

    override fun serialize(encoder: Encoder, value: QueryMemberResponse) {
        val classDesc = QueryMemberResponseSerializer.descriptor
        val vo : CompositeEncoder = encoder.beginStructure(classDesc)
        // The model's static write$Self emits the elements. The descriptor passed to it must be
        // the same one used in beginStructure.
        QueryMemberResponse.`write$Self`(value, vo, classDesc)
        vo.endStructure(classDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The four header entries are wrapped in nullable and the data entry is not, matching how
        // deserialize reads each index.
        return arrayOf(IntSerializer.nullable, StringSerializer.nullable, jj.c0_2.a.nullable, PageInfoSerializer.nullable, QueryMemberDataSerializer)
    }

    /**
     * The four true flags make code, message, errors and meta optional. data is the only key the
     * descriptor marks as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.QueryMemberResponse", QueryMemberResponseSerializer, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }
}
