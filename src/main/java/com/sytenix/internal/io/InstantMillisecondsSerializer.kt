/*
 * Serializes an Instant as a bare long count of epoch milliseconds, so any sub-millisecond part is
 * lost on the round trip.
 */
package com.sytenix.internal.io

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InstantMillisecondsSerializer : KSerializer<Instant> {
    override fun deserialize(decoder: Decoder): Instant =
        Instant.ofEpochMilli(decoder.decodeLong())

    override fun serialize(encoder: Encoder, value: Instant) {
        // toEpochMilli throws ArithmeticException for instants too far from the epoch to fit in a
        // long of milliseconds.
        encoder.encodeLong(value.toEpochMilli())
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Instant", PrimitiveKind.LONG)

}
