/*
 * Translates EsgCard, four nullable strings keyed card_no, card_name, card_face_id and
 * register_type, to and from encoded form. Decoding walks the elements in input order, stores each
 * one through decodeNullableSerializableElement, sets one mask bit per element, and passes the
 * mask and values to the model's constructor. Encoding lets write$Self emit the fields inside
 * beginStructure and endStructure.
 */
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.EsgCard

object EsgCardSerializer : GeneratedSerializer<EsgCard> {
    /**
     * All four elements are marked required, though each may carry null; the count 4 must stay
     * equal to the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgCard", this, 4).apply {
        addElement("card_no", isOptional = false)
        addElement("card_name", isOptional = false)
        addElement("card_face_id", isOptional = false)
        addElement("register_type", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable String serializer is shared by every slot; keeping it nullable matches how
        // deserialize reads each element.
        val stringSerializer = StringSerializer.nullable
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(input: Decoder): EsgCard {
        val composite = input.beginStructure(descriptor)
        var cardNo: String? = null
        var cardName: String? = null
        var cardFaceId: String? = null
        var registerType: String? = null
        // bit mask of the elements that were read
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // Each case passes the local's current value as the previous one. A later
                    // duplicate of the same element replaces that value, and its bit simply stays
                    // set.
                    cardNo = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, cardNo)
                    seen = seen or 1
                }
                1 -> {
                    cardName = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, cardName)
                    seen = seen or 2
                }
                2 -> {
                    cardFaceId = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, cardFaceId)
                    seen = seen or 4
                }
                3 -> {
                    registerType = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, registerType)
                    seen = seen or 8
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bits map index n to 2^n: card_no and register_type alone give 1 + 8 = 9, with cardName
        // and cardFaceId left null.
        return EsgCard(seen, cardNo, cardName, cardFaceId, registerType, null)
    }

    override fun serialize(output: Encoder, value: EsgCard) {
        val composite = output.beginStructure(descriptor)
        EsgCard.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
