/*
 * Encodes a Symbol as one JSON text string primitive, so it can sit in other serialized data as a
 * plain string value.
 */
package com.sytenix.mapping.symbology

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object SymbolSerializer: KSerializer<Symbol> {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Symbol", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Symbol) {
        encoder.encodeString(value.toJson())
    }

    override fun deserialize(decoder: Decoder): Symbol {
        // If the decoded text is not a valid symbol, fromJsonOrNull returns null and the non-null
        // assertion throws NullPointerException.
        return Symbol.fromJsonOrNull(decoder.decodeString())!!
    }
}
