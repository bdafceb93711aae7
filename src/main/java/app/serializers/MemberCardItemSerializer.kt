/*
 * Converts MemberCardItem to and from a four-element structure (name, card_number, image and
 * type), all marked non-optional. The three string elements use primitive string decoding, while
 * type goes through CardTypeSerializer. deserialize accepts the elements in any order and sets one
 * mask bit per element, then passes the mask with the values to the model's constructor. serialize
 * delegates element writing to write$Self inside a begin/end structure pair.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.CardType
import tw.gov.dordador.imc.newtaipay.model.MemberCardItem

@OptIn(InternalSerializationApi::class)
object MemberCardItemSerializer : GeneratedSerializer<MemberCardItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.MemberCardItem", this, 4).apply {
            addElement("name", isOptional = false)
            addElement("card_number", isOptional = false)
            addElement("image", isOptional = false)
            addElement("type", isOptional = false)
        }

    /**
     * Index order must match the descriptor. CardTypeSerializer sits at index 3 because type is
     * the fourth addElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        CardTypeSerializer
    )

    override fun deserialize(decoder: Decoder): MemberCardItem {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var name: String? = null
        var cardNumber: String? = null
        var image: String? = null
        // type stays null if its element is absent, and the mask then lacks 0x8. A complete item
        // gives mask 0xF (15).
        var type: CardType? = null
        var reading: Boolean? = true
        var seenFields = 0
        while (reading!!) {
            // Returns -1 when no elements remain. Any index above 3 is rejected with
            // UnknownFieldException rather than skipped.
            val index: Int = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    name = composite.decodeStringElement(desc, 0)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    cardNumber = composite.decodeStringElement(desc, 1)
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    image = composite.decodeStringElement(desc, 2)
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    // The current type is passed as the previous value, so if the key repeats, the
                    // decoder receives the earlier CardType while reading the later one.
                    type = composite.decodeSerializableElement(desc, 3, CardTypeSerializer, type)
                    seenFields = seenFields or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Any of the four values may be null here if its element was missing; the mask passed
        // first records which ones were decoded.
        return MemberCardItem(seenFields, name, cardNumber, image, type, null)
    }

    override fun serialize(encoder: Encoder, value: MemberCardItem) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        MemberCardItem.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }

}
