/*
 * Reads and writes JsonLiteral values. Reading takes one whole JSON element and accepts it only if
 * it is a literal. Writing turns the literal's text content into the most specific primitive it
 * parses as. It tries, in order, the string flag, an inline type, Long, ULong, Double and Boolean,
 * and falls back to a string.
 */
package app.callback.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder
import kotlinx.serialization.json.internal.JsonDecodingException

/** Serializer object for reading/writing JsonLiteral values. */
public object JsonLiteralSerializer : KSerializer<JsonLiteral> {

    public override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "kotlinx.serialization.json.JsonLiteral",
        PrimitiveKind.STRING
    )

    public override fun deserialize(decoder: Decoder): JsonLiteral {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        if (element !is JsonLiteral) {
            // Objects, arrays and JsonNull all end here, since none of them is a JsonLiteral.
            throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${element::class}", element.toString())
        }
        return element
    }

    public override fun serialize(encoder: Encoder, value: JsonLiteral) {
        val converted = value.content
        // Throws unless the encoder is a JSON encoder, before anything is written.
        encoder.asJsonEncoder()
        // A quoted literal stays a string even when its text looks numeric, so "\"42\"" is not
        // written as a number.
        if (value.isString) {
            encoder.encodeString(converted)
            return
        }
        value.coerceToInlineType?.let {
            encoder.encodeInline(it).encodeString(converted)
            return
        }
        // Content "42" becomes Long 42, while "18446744073709551615" overflows Long and goes on to
        // the ULong branch.
        converted.toLongOrNull()?.let {
            encoder.encodeLong(it)
            return
        }
        converted.toULongOrNull()?.let {
            // The wrapped signed bits are written through ULong's inline descriptor, so the output
            // keeps the unsigned value.
            encoder.encodeInline(ULong.serializer().descriptor).encodeLong(it.toLong())
            return
        }
        // Reached by content such as "1.5" or "1e3", which fail both integer parses.
        converted.toDoubleOrNull()?.let {
            encoder.encodeDouble(it)
            return
        }
        when (converted) {
            "true" -> true
            "false" -> false
            else -> null
        }?.let {
            encoder.encodeBoolean(it)
            return
        }
        // Any text that is not a number or a boolean keeps its raw content as a string.
        encoder.encodeString(converted)
    }
}
