/*
 * Looks up an encoded string in a map that the subclass supplies, and throws
 * SerializationException when the key is absent.
 */
package com.sytenix.internal.io

import kotlinx.serialization.SerializationException

public abstract class SealedClassStringDecoder<T : StringEncodable> {
    abstract val decoder: Map<String, T>
    open fun decode(encoding: String) = decoder[encoding]
        ?: throw SerializationException("Unknown string encountered: $encoding")
}
