// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BookVolumeItem

/**
 * Converts BookVolumeItem to and from kotlinx.serialization formats as seven elements: a nullable
 * volume_number and six Int counts. All seven are added as not optional. childSerializers supplies
 * their serializers in descriptor index order. deserialize collects values and a presence bitmask
 * before building the model, and serialize hands element writing to the model's write function.
 */
@OptIn(InternalSerializationApi::class)
object BookVolumeItemSerializer : GeneratedSerializer<BookVolumeItem> {
    /**
     * The count 7 matches the addElement calls. Index order here also fixes the bit each element
     * gets in deserialize, from 0x1 for volume_number to 0x40 for hold_amount.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookVolumeItem", this, 7).also {
        it.addElement("volume_number", false)
        it.addElement("item_amount", false)
        it.addElement("shelf_amount", false)
        it.addElement("borrow_amount", false)
        it.addElement("reserve_amount", false)
        it.addElement("rank_amount", false)
        it.addElement("hold_amount", false)
    }

    /**
     * Only index 0 is wrapped in nullable; the six counts use the plain IntSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer.nullable,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
    )

    /**
     * The Int locals start at 0, so a missing count and a decoded 0 differ only in the bitmask.
     */
    override fun deserialize(decoder: Decoder): BookVolumeItem = decoder.beginStructure(descriptor).run {
        var `-volumeNumber` : kotlin.String? = null
        var `-itemAmount` : kotlin.Int = 0
        var `-shelfAmount` : kotlin.Int = 0
        var `-borrowAmount` : kotlin.Int = 0
        var `-reserveAmount` : kotlin.Int = 0
        var `-rankAmount` : kotlin.Int = 0
        var `-holdAmount` : kotlin.Int = 0
        // With volume_number, item_amount and hold_amount present, the mask is 0x1 | 0x2 | 0x40 =
        // 0x43. A payload with all seven ends at 0x7F.
        var flags : Int = 0
        var loop = true
        while (loop) {
            // -1 ends the loop, and indices above 6 throw UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // volume_number goes through the nullable path, so an explicit null stores
                    // null and still sets bit 0x1.
                    `-volumeNumber` = decodeNullableSerializableElement(descriptor, 0, kotlin.String.serializer(), `-volumeNumber`)
                    flags = flags or 0x1
                }
                1 -> {
                    // The counts use decodeIntElement, which has no null path.
                    `-itemAmount` = decodeIntElement(descriptor, 1)
                    flags = flags or 0x2
                }
                2 -> {
                    `-shelfAmount` = decodeIntElement(descriptor, 2)
                    flags = flags or 0x4
                }
                3 -> {
                    `-borrowAmount` = decodeIntElement(descriptor, 3)
                    flags = flags or 0x8
                }
                4 -> {
                    `-reserveAmount` = decodeIntElement(descriptor, 4)
                    flags = flags or 0x10
                }
                5 -> {
                    `-rankAmount` = decodeIntElement(descriptor, 5)
                    flags = flags or 0x20
                }
                6 -> {
                    `-holdAmount` = decodeIntElement(descriptor, 6)
                    flags = flags or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // Arguments follow the descriptor's index order after the mask and end with a null for the
        // constructor's final parameter.
        return@run BookVolumeItem(
            flags,
            `-volumeNumber`,
            `-itemAmount`,
            `-shelfAmount`,
            `-borrowAmount`,
            `-reserveAmount`,
            `-rankAmount`,
            `-holdAmount`,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: BookVolumeItem) {
        encoder.beginStructure(descriptor).run {
            // Writing happens in the model's write function, bracketed by beginStructure and
            // endStructure on this descriptor.
            BookVolumeItem.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

}
