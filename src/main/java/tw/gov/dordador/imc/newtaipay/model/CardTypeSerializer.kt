/*
 * Encodes CardType as a single primitive string built from its code rather than as a structured
 * object, and decodes by passing that string to CardType.fromCode.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CardTypeSerializer : KSerializer<CardType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CardType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CardType {
        // A round trip keeps the value only if fromCode returns the constant whose code equals the
        // decoded string.
        return CardType.fromCode(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: CardType) {
        encoder.encodeString(value.code)
    }
}
