package com.sytenix.internal.io

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer instance is shared, so the resource must be set and read under lock. Otherwise
 * one decode could see a resource set by another caller.
 */
internal abstract class LockableStringSerializer<S, R : Any> : KSerializer<S> {
    /**
     * The resource required for deserialization. This field must be
     * initialized before it is read; otherwise, an uninitialized property error will be thrown.
     */
    lateinit var resource: R
    /**
     * Mutex is not reentrant, so taking it again inside a decode that already holds it suspends
     * forever.
     */
    val lock = Mutex()

    abstract override fun deserialize(decoder: Decoder): S
    abstract override fun serialize(encoder: Encoder, value: S)

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(javaClass.canonicalName!!, PrimitiveKind.STRING)
}
