/*
 * Maps a CancelBookReservationRequest to and from a two-element structure with the keys
 * item_number and pickup_location_name, both non-null strings that are required by the descriptor.
 * Decoding collects the two strings by index, tracks which ones it has seen in a bit mask and
 * passes both to the model's constructor that takes the mask. Encoding is left to the model's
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
import tw.gov.dordador.imc.newtaipay.model.CancelBookReservationRequest

object CancelBookReservationRequestSerializer : GeneratedSerializer<CancelBookReservationRequest> {

    override fun deserialize(decoder: Decoder): CancelBookReservationRequest {
        val classDesc = CancelBookReservationRequestSerializer.descriptor
        val classInput : CompositeDecoder = decoder.beginStructure(classDesc)

        var loopMask = 0
        var itemNumberLocalBacking: String = ""
        var pickupLocationNameLocalBacking: String = ""
        // Cleared when the decoder reports -1. The current pass then finishes and the loop stops,
        // in place of breaking out of it.
        var hasMore = true
        while (hasMore) {
            val curdex: Int = classInput.decodeElementIndex(classDesc)
            when (curdex) {
                -1 -> {
                    hasMore = false
                }
                0 -> {
                    // decodeStringElement reads a plain non-null string, so this element has no
                    // nullable handling.
                    itemNumberLocalBacking = classInput.decodeStringElement(classDesc, 0)
                    loopMask = loopMask or 0x01
                }
                1 -> {
                    pickupLocationNameLocalBacking = classInput.decodeStringElement(classDesc, 1)
                    // With both keys present the mask is 0x01 or 0x02 = 0x03. With only
                    // item_number present it stays at 0x01.
                    loopMask = loopMask or 0x02
                }
                else -> throw UnknownFieldException(curdex)
            }
        }
        classInput.endStructure(classDesc)
        // The seen-field mask lets the constructor check required fields and apply defaults
        return CancelBookReservationRequest(loopMask, itemNumberLocalBacking, pickupLocationNameLocalBacking, null)
    }

    override fun serialize(encoder: Encoder, value: CancelBookReservationRequest) {
        val classDesc = CancelBookReservationRequestSerializer.descriptor
        val vo : CompositeEncoder = encoder.beginStructure(classDesc)
        CancelBookReservationRequest.`write$Self`(value, vo, classDesc)
        vo.endStructure(classDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The index order must match the descriptor: item_number first, pickup_location_name
        // second.
        return arrayOf(StringSerializer, StringSerializer)
    }

    /**
     * false on both addElement calls makes each key required, and the count 2 must equal the
     * number of calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CancelBookReservationRequest", CancelBookReservationRequestSerializer, 2).apply {
        addElement("item_number", false)
        addElement("pickup_location_name", false)
    }
}
