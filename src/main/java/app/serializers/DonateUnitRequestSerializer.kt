/*
 * Reads and writes a DonateUnitRequest as a structure holding one required string element, code,
 * at index 0. Decoding sets a single bit when code is seen, and encoding is delegated to the
 * model's write function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.DonateUnitRequest

/**
 * Serializer for [DonateUnitRequest]. Single required `code` field.
 */
object DonateUnitRequestSerializer : GeneratedSerializer<DonateUnitRequest> {
    /**
     * The single element is flagged not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DonateUnitRequest", this, 1).apply {
            addElement("code", false)
        }

    /**
     * There is one entry, matching the descriptor's single index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): DonateUnitRequest {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var code: String? = null
        var requesting = true
        while (requesting) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> requesting = false
                // Index 0 is the only valid index. Any other index the decoder reports throws
                // UnknownFieldException.
                0 -> { code = dec.decodeStringElement(descriptor, 0); bitMask = bitMask or 0x01 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The mask is 0x01 when code was read. It is 0 when the input had no code, in which case
        // code is null.
        return DonateUnitRequest(bitMask, code, null)
    }

    override fun serialize(encoder: Encoder, value: DonateUnitRequest) {
        val output = encoder.beginStructure(descriptor)
        // Element writing happens in the model's write function, inside the structure opened here.
        DonateUnitRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
