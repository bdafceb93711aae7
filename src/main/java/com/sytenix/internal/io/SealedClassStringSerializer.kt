/*
 * Turns a StringEncodable into its encoding string and back, and hands the string-to-value lookup
 * to the supplied decoder.
 */
package com.sytenix.internal.io

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A wrapper around an [StringEncodable]'s encoding, that defines
 * serialization/deserialization from its encoding
 */
internal open class SealedClassStringSerializer<T : StringEncodable>(private val sealedClassDecoder: SealedClassStringDecoder<T>) :
    KSerializer<T> {
    /**
     * Unknown strings follow the decoder's rule: the base decoder throws SerializationException,
     * while the unknown-encoding variant returns its fallback case.
     */
    override fun deserialize(decoder: Decoder): T =
        sealedClassDecoder.decode(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(value.encoding)
    }

    /**
     * The serial name is the fixed text javaClass for every instance and every type argument.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("javaClass", PrimitiveKind.STRING)
}
