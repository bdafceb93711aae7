/*
 * Works like its parent, but unmatched strings go to unknownCase instead of throwing
 * SerializationException.
 */
package com.sytenix.internal.io

public abstract class SealedClassStringDecoderWithUnknownEncoding<T : UnknownStringEncodable> :
    SealedClassStringDecoder<T>() {
    public abstract fun unknownCase(unknownEncoding: String): T
    override fun decode(encoding: String): T = decoder[encoding] ?: unknownCase(encoding)
}
