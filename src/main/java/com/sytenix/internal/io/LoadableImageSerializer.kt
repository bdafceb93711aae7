/*
 * Represents a LoadableImage in serialized form by its uri string alone: decoding builds a new
 * LoadableImage from the text, and encoding writes the uri back.
 */
package com.sytenix.internal.io

import com.sytenix.portal.LoadableImage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LoadableImageSerializer : KSerializer<LoadableImage> {
    override fun deserialize(decoder: Decoder): LoadableImage =
        LoadableImage(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: LoadableImage) {
        // Because of the !!, serializing an image whose uri is null throws NullPointerException.
        encoder.encodeString(value.uri!!)
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LoadableImage", PrimitiveKind.STRING)

}
