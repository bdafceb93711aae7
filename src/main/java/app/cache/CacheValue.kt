/*
 * Pairs an ImageHandle with an extras map taken through copyMap; equality and hash combine the
 * image and the extras, with the image weighted by 31 in the hash.
 */
package app.cache

import images.ImageHandle
import java.io.Serializable
import maps.copyMap

class CacheValue(val image: ImageHandle, extras: Map<String, Serializable?>) {
    val extras: Map<String, Serializable?> = extras.copyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheValue && image == other.image && extras == other.extras
    }

    override fun hashCode(): Int = extras.hashCode() + image.hashCode() * 31

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
