/*
 * Reads and writes JsonNull, and each method first requires a JSON decoder or encoder. Reading
 * succeeds only at a null token, and writing always emits null.
 */
package app.callback.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder
import kotlinx.serialization.json.internal.JsonDecodingException

/** Serializer object for reading/writing JsonNull. */
public object JsonNullSerializer : KSerializer<JsonNull> {

    public override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM)

    public override fun deserialize(decoder: Decoder): JsonNull {
        decoder.asJsonDecoder()
        // decodeNotNullMark returns false at a null token, so that is the only path that yields
        // JsonNull; any other value throws.
        if (!decoder.decodeNotNullMark()) {
            return JsonNull
        } else {
            throw JsonDecodingException("Expected 'null' literal")
        }
    }

    public override fun serialize(encoder: Encoder, value: JsonNull) {
        encoder.asJsonEncoder()
        encoder.encodeNull()
    }
}
