/*
 * Pairs a string key with an extras map taken through copyMap; equals and hashCode both use the
 * key and the extras, so two keys with equal contents match.
 */
package app.cache

import java.io.Serializable
import maps.copyMap

class CacheKey(val key: String, extras: Map<String, Serializable?>) {
    val extras: Map<String, Serializable?> = extras.copyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int = extras.hashCode() + key.hashCode() * 31

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
