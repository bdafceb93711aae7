/*
 * Presents a native CoreDictionary as a Kotlin MutableMap by converting keys and values between
 * public objects and CoreElement on each access. Reads check a LinkedHashMap cache of converted
 * values first and fall back to the core dictionary, caching what they convert. Writes and
 * removals update the cache and the core dictionary together. The entries view is rebuilt on every
 * access, and its iterator walks a lazily fetched key array, creating one entry per step. Every
 * change made through an entry or the iterator goes back through the same cache and core
 * dictionary.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.toElementLambda
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreElement
import kotlin.collections.MutableMap.MutableEntry
import java.util.ConcurrentModificationException
import java.util.LinkedHashMap
import java.util.NoSuchElementException

/**
 * Mutable implementation of [kotlin.collections.MutableMap]. For a version that is read only,
 * use [kotlin.collections.Map].
 */
internal class MutableDictionaryImpl<K : Any, V>(
    private val coreDictionary: CoreDictionary,
    private val convertKeyToInternal: (K) -> CoreElement = coreDictionary.keyType.toElementLambda(),
    private val convertValueToInternal: (V) -> CoreElement = coreDictionary.valueType.toElementLambda(),
    private val coreElementConverter: CoreElementConverter<V>? = null,
) : AbstractMutableMap<K, V>() {
    /**
     * Keeps no state of its own: each operation delegates to the enclosing map, and its size is
     * read from the core dictionary.
     */
    inner class MutableSetImpl : AbstractMutableSet<MutableEntry<K, V>>() {
        override fun add(element: MutableEntry<K, V>): Boolean {
            if (contains(element)) {
                return false
            }
            put(element.key, element.value)
            return true
        }

        /**
         * A null lookup is ambiguous because get returns null for both a missing key and a null
         * value. So it counts as a match only when the entry's value is null and containsKey
         * confirms the key exists.
         */
        override fun contains(element: MutableEntry<K, V>): Boolean {
            val mapResult = this@MutableDictionaryImpl[element.key]
            return if (mapResult == null) {
                if (element.value == null) {
                    containsKey(element.key)
                } else {
                    return false
                }
            } else {
                mapResult == element.value
            }
        }

        /**
         * Removes by key only after contains confirms that the value matches, so an entry with the
         * right key but a different value leaves the map unchanged.
         */
        override fun remove(element: MutableEntry<K, V>): Boolean {
            return if (contains(element)) {
                this@MutableDictionaryImpl.remove(element.key)
                true
            } else {
                false
            }
        }

        override fun clear() {
            this@MutableDictionaryImpl.clear()
        }

        override val size: Int
            get() = this@MutableDictionaryImpl.size

        override fun iterator(): MutableIterator<MutableEntry<K, V>> = MutableIteratorImpl()

        /**
         * The public key is converted once, at construction. After dispose, later operations
         * rebuild a temporary core key from it.
         */
        inner class MutableEntryImpl(coreKey: CoreElement) : MutableEntry<K, V> {
            private var coreKey: CoreElement? = coreKey
            override val key: K = coreKey.convertToPublic() as K

            // The key came from the dictionary's own key array, so a missing value is reported as
            // concurrent modification. A value that is found is cached under the public key.
            private fun getFromCoreAndCacheOrThrowIfNotPresent(key: K, coreKey: CoreElement): V {
                val thereIsNoValueAssociatedWithTheKey =
                    "There is no value associated with the key $key in the dictionary. This may be due to concurrent modification of the dictionary's contents."
                val coreValueAt = coreDictionary.at(coreKey)
                    ?: throw ConcurrentModificationException(thereIsNoValueAssociatedWithTheKey)
                return coreValueAt.use {
                    (coreElementConverter?.convertValueToPublic(it) ?: it.convertToPublic()).also { v ->
                        cache.put(key, v)
                    }
                }
            }

            fun dispose() {
                coreKey?.dispose()
                coreKey = null
            }

            // A cache hit wins. Otherwise the value is read from core, using the held core key or,
            // after dispose, a temporary one converted from key.
            override val value: V
                get() {
                    val coreKey = this.coreKey
                    return cache[key] ?: if (coreKey == null) {
                        convertKeyToInternal(key).use { kAtKThSpot ->
                            getFromCoreAndCacheOrThrowIfNotPresent(key, kAtKThSpot)
                        }
                    } else {
                        getFromCoreAndCacheOrThrowIfNotPresent(key, coreKey)
                    }
                }

            // Drops the cached value before removing from core, so later reads do not return it.
            fun remove() {
                cache.remove(key)
                val coreKey = this.coreKey
                if (coreKey == null) {
                    convertKeyToInternal(key).use { kAtKThSpot: CoreElement ->
                        coreDictionary.remove(kAtKThSpot)
                    }
                } else {
                    coreDictionary.remove(coreKey)
                }
            }

            // The old value is read first, so this throws if the key has already gone from core.
            // Only then are the cache and the core value updated.
            override fun setValue(newValue: V): V {
                val r = value
                cache[key] = newValue
                convertValueToInternal(newValue).use { valueElem ->
                    val coreKey = this.coreKey
                    if (coreKey != null) {
                        coreDictionary.replace(coreKey, valueElem)
                    } else {
                        convertKeyToInternal(key).use { ke ->
                            coreDictionary.replace(ke, valueElem)
                        }
                    }
                }
                return r
            }

            override fun toString(): String {
                return "$key=$value"
            }
        }

        // warning: the size of this Iterator will be a snapshot taken when it is first read,
        // will not reflect any changes to the underlying list, and will not
        // throw ConcurrentModificationException
        inner class MutableIteratorImpl : MutableIterator<MutableEntry<K, V>> {
            private var currentPos = 0
            /**
             * The keys are fetched on the first hasNext or next, not when the iterator is created.
             */
            private val coreKeys: CoreArray by lazy { coreDictionary.keys }
            private val size: Long by lazy { coreKeys.size }
            private var currentEntry: MutableEntryImpl? = null
            override fun hasNext(): Boolean {
                return currentPos < size
            }

            override fun next(): MutableEntry<K, V> {
                if (!hasNext()) {
                    throw NoSuchElementException("Iterator has no more elements left.")
                }
                // Frees the previous entry's core key. That entry keeps working afterwards through
                // temporary keys built from its public key.
                currentEntry?.dispose()
                // The non-null assertion relies on every index below the snapshot size yielding a
                // key.
                return coreKeys.at(currentPos)!!.let { coreKey ->
                    MutableEntryImpl(coreKey).also {
                        currentEntry = it
                        ++currentPos
                    }
                }
            }

            /**
             * Calling this before next, or twice in a row, does nothing, because currentEntry is
             * cleared. The position stays put because coreKeys is a fixed snapshot.
             */
            override fun remove() {
                currentEntry?.let {
                    it.remove()
                    it.dispose()
                }
                currentEntry = null
            }
        }
    }

    /**
     * Returns null when core has no value for the key. It uses the custom converter when one is
     * supplied, and the generic conversion otherwise.
     */
    private fun getFromCore(coreKey: CoreElement): V? =
        coreDictionary.at(coreKey)?.use {
            coreElementConverter?.convertValueToPublic(it) ?: it.convertToPublic()
        }

    override fun clear() {
        cache.clear()
        coreDictionary.removeAll()
    }

    /**
     * Keyed by the public key. Reads and puts fill it, remove and clear drop from it, and
     * clearCache empties it without touching core.
     */
    private val cache = LinkedHashMap<K, V>()

    /**
     * Clears the internal cache. The cache will be rebuilt on subsequent reads.
     */
    fun clearCache() = cache.clear()

    /**
     * A cached key is reported present without asking core. Any other key is converted to a
     * temporary core key for the lookup.
     */
    override fun containsKey(key: K): Boolean = if (key == null) {
        false
    } else {
        val isCached = cache.containsKey(key)
        if (isCached) {
            true
        } else {
            convertKeyToInternal(key).use { coreDictionary.contains(it) }
        }
    }


    /**
     * A cached null is treated as a miss and re-read from core. An absent key returns null and
     * caches nothing.
     */
    override fun get(key: K): V? = if (key == null) {
        null
    } else {
        cache[key] ?: convertKeyToInternal(key).use { coreKeyAtKThSpot ->
            coreDictionary.at(coreKeyAtKThSpot)?.use {
                (coreElementConverter?.convertValueToPublic(it) ?: it.convertToPublic()).also { v ->
                    cache.put(key, v)
                }
            }
        }
    }

    override val entries: MutableSet<MutableEntry<K, V>>
        get() = MutableSetImpl()
    override val size: Int get() = coreDictionary.size.toInt()

    /**
     * The previous value comes from the cache or, on a miss, from core before the replace. For
     * example, put(k, 2) over a stored but uncached 1 returns 1.
     */
    override fun put(key: K, value: V): V? =
        convertKeyToInternal(key).use { coreKeyAtKThSpot ->
            val r = cache.put(key, value) ?: getFromCore(coreKeyAtKThSpot)
            convertValueToInternal(value).use { valueElem ->
                coreDictionary.replace(coreKeyAtKThSpot, valueElem)
            }
            r
        }


    override fun remove(key: K): V? =
        if (key == null) {
            null
        } else {
            // As with put, a cache miss falls back to core for the returned value, and the core
            // entry is removed either way.
            convertKeyToInternal(key).use { coreKeyAtKThSpot: CoreElement ->
                val r = cache.remove(key) ?: getFromCore(coreKeyAtKThSpot)
                coreDictionary.remove(coreKeyAtKThSpot)
                r
            }
        }
}
