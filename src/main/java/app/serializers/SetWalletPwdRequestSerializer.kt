/*
 * Serializes a SetWalletPwdRequest as a one-element structure whose only key, hashed_password, is
 * a required string. Decoding loops until the decoder signals the end, sets bit 0x01 when the
 * string is read and hands the mask to the model's constructor. Encoding defers to the model's
 * write$Self.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.SetWalletPwdRequest

object SetWalletPwdRequestSerializer : GeneratedSerializer<SetWalletPwdRequest> {

    override fun deserialize(decoder: Decoder): SetWalletPwdRequest {
        val classDesc = SetWalletPwdRequestSerializer.descriptor
        val classInput : CompositeDecoder = decoder.beginStructure(classDesc)

        var loopMask = 0
        var hashedPasswordLocalBacking: String = ""
        // The flag turns false when -1 is reported. Until then, each pass through the loop reads
        // exactly one element.
        var hasMore = true
        while (hasMore) {
            val curdex: Int = classInput.decodeElementIndex(classDesc)
            when (curdex) {
                -1 -> {
                    hasMore = false
                }
                0 -> {
                    // Index 0 is the only element. A key read twice is replaced by its later
                    // value, and a missing key leaves the mask at 0.
                    hashedPasswordLocalBacking = classInput.decodeStringElement(classDesc, 0)
                    loopMask = loopMask or 0x01
                }
                else -> throw UnknownFieldException(curdex)
            }
        }
        classInput.endStructure(classDesc)
        // The seen-field mask lets the constructor check required fields and apply defaults
        return SetWalletPwdRequest(loopMask, hashedPasswordLocalBacking, null)
    }

    override fun serialize(encoder: Encoder, value: SetWalletPwdRequest) {
        val classDesc = SetWalletPwdRequestSerializer.descriptor
        val vo : CompositeEncoder = encoder.beginStructure(classDesc)
        // The model writes its single element inside the structure opened just above.
        SetWalletPwdRequest.`write$Self`(value, vo, classDesc)
        vo.endStructure(classDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A single entry, aligned by index with hashed_password in the descriptor.
        return arrayOf(StringSerializer)
    }

    /**
     * The count 1 must match the one addElement call. false marks hashed_password as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.SetWalletPwdRequest", SetWalletPwdRequestSerializer, 1).apply {
        addElement("hashed_password", false)
    }
}
