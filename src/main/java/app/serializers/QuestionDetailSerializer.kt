// Plugin-style serializer built on kotlinx.serialization's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.QuestionDetail

// `tips` and `options` are optional and may be null.
object QuestionDetailSerializer : GeneratedSerializer<QuestionDetail> {

    /**
     * Six elements fix indices 0..5. The order here must match childSerializers, the f0..f5 locals
     * and the seen0 bits.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.QuestionDetail", this, 6).apply {
            addElement("id", false)
            addElement("municipality_id", false)
            addElement("name", false)
            addElement("type", false)
            addElement("tips", true)
            addElement("options", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // tips is wrapped with .nullable so the descriptor sees it as a nullable element.
        val tipsSerializer = StringSerializer.nullable
        // The cast to KSerializer<Any> gives .nullable a concrete type parameter for the model's
        // slot-5 serializer, and the @Suppress above covers this unchecked cast.
        val optsSerializer = (QuestionDetail.`$childSerializers`[5].value as KSerializer<Any>).nullable
        return arrayOf(IntSerializer, IntSerializer, StringSerializer, IntSerializer, tipsSerializer, optsSerializer)
    }

    override fun deserialize(decoder: Decoder): QuestionDetail {
        // With all six elements present seen0 = 63. If tips and options are both absent it is 15
        // (bits 0..3).
        var seen0 = 0
        val resource = descriptor
        val struct = decoder.beginStructure(resource)
        // Int fields start at 0, so an absent id, municipality_id or type reads as 0. Only a clear
        // bit 0, 1 or 3 shows that it was missing.
        var f0 = 0
        var f1 = 0
        var f2: String? = null
        var f3 = 0
        var f4: String? = null
        var f5: List<*>? = null

        loop@ while (true) {
            when (val i = struct.decodeElementIndex(resource)) {
                -1 -> break@loop
                0 -> { f0 = struct.decodeIntElement(resource, 0); seen0 = seen0 or (1 shl 0) }
                1 -> { f1 = struct.decodeIntElement(resource, 1); seen0 = seen0 or (1 shl 1) }
                2 -> { f2 = struct.decodeStringElement(resource, 2); seen0 = seen0 or (1 shl 2) }
                3 -> { f3 = struct.decodeIntElement(resource, 3); seen0 = seen0 or (1 shl 3) }
                // tips is decoded via decodeNullableSerializableElement with the non-null
                // StringSerializer, which accepts an explicit null. f4 is passed as the previous
                // value.
                4 -> { f4 = struct.decodeNullableSerializableElement(resource, 4, StringSerializer, f4); seen0 = seen0 or (1 shl 4) }
                5 -> {
                    // options reuses the model's lazily built serializer at slot 5, and the result
                    // is cast to List<*>? to match the star-projected type of f5.
                    f5 = struct.decodeNullableSerializableElement(
                        resource, 5,
                        QuestionDetail.`$childSerializers`[5].value,
                        f5,
                    ) as List<*>?
                    seen0 = seen0 or (1 shl 5)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure runs once the loop ends on -1, since unknown indices have already thrown.
        struct.endStructure(resource)
        return QuestionDetail(
            seen0,
            f0, f1, f2, f3, f4,
            f5,
            null,
        )
    }

    /**
     * Encoding hands value, the open composite encoder and this descriptor to the model's
     * write$Self$composeApp_PRODRelease, then closes the structure.
     */
    override fun serialize(encoder: Encoder, value: QuestionDetail) {
        val resource = descriptor
        val struct = encoder.beginStructure(resource)
        QuestionDetail.`write$Self$composeApp_PRODRelease`(value, struct, resource)
        struct.endStructure(resource)
    }
}
