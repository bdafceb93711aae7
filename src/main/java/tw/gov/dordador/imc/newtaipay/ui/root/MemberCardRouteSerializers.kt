/*
 * Reads and writes RootRoute.MemberCard as a structure with one CardType element, type, handled by
 * CardTypeSerializer. Unlike required elements, type is registered as optional, so a format may
 * omit it. Decoding then finishes with seen 0 and type null. Encoding delegates to writeSelf
 * between beginStructure and endStructure.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import app.serializers.CardTypeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.CardType

/**
 * The opt-in covers use of the library's internal serialization API in this object.
 */
@OptIn(InternalSerializationApi::class)
object MemberCardRouteSerializers : GeneratedSerializer<RootRoute.MemberCard> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.MemberCard", this, 1).apply {
        // true marks type optional in the descriptor. Absent input leaves seen 0, and type is
        // passed as null.
        addElement("type", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CardTypeSerializer)

    override fun deserialize(decoder: Decoder): RootRoute.MemberCard {
        var index: Int
        // one bit per element that was read
        var seen = 0
        var type: CardType? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> break@loop
                0 -> {
                    // The previous type is passed as the prior value, and the result needs no cast
                    // because CardTypeSerializer already yields CardType.
                    type = input.decodeSerializableElement(descriptor, 0, CardTypeSerializer, type)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.MemberCard(seen, type, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.MemberCard) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.MemberCard.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
