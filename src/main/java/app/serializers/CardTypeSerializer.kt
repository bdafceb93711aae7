/*
 * Round-trips CardType through a single STRING value: serialize writes value.code, and deserialize
 * looks the decoded string up in CardType.map.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import tw.gov.dordador.imc.newtaipay.model.CardType

// Encodes CardType as its code string; unknown codes decode to UNKNOWN.
object CardTypeSerializer : KSerializer<CardType> {

    /**
     * A primitive STRING descriptor makes formats treat the value as a bare string rather than a
     * nested object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CardType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CardType =
        CardType.map[decoder.decodeString()] ?: CardType.UNKNOWN

    override fun serialize(encoder: Encoder, value: CardType) {
        encoder.encodeString(value.code)
    }
}
