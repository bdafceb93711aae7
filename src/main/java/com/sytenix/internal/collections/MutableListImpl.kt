package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.toElementLambda
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementAddedCallbackListener
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener
import com.sytenix.internal.jni.CoreVector
import java.io.Closeable

/**
 * A generic [MutableList] backed by a [CoreVector], whose elements are converted to and from
 * their public types.
 */
internal class MutableListImpl<E : Any>(
    internal val coreVector: CoreVector,
    private val toInternalLambda: (E) -> Closeable = coreVector.valueType.toElementLambda()
) : AbstractMutableList<E>() {
    /**
     * A class that is used to suppress add and remove events from a [CoreVector] if initiated
     * by this [MutableListImpl] instance.
     */
    class EventSuppressor {
        /**
         * Flag indicating whether or not add and remove events from a [CoreVector]
         * should be ignored.
         */
        var isSuppressingEvents = false
            /**
             * Only withEventSuppression changes this flag, so it is true only while one of this
             * list's own vector calls is running.
             */
            private set

        /**
         * Perform the specified [action] with event suppression enabled, ensuring the suppression
         * flag is unset before completion.
         *
         * @param action The action to be performed with event suppression
         * @param onException Optional callback invoked with the [Exception] thrown by [action];
         * it must rethrow. By default the exception is rethrown as is.
         */
        fun withEventSuppression(action: () -> Unit, onException: (Exception) -> Nothing = { throw it }) {
            isSuppressingEvents = true
            try {
                action()
            } catch (e: Exception) {
                // Runs while the flag is still set, so a rollback of the cache here sees no events
                // from the vector.
                onException(e)
            } finally {
                // Reset in finally so that a failing action never leaves the vector's events
                // ignored.
                isSuppressingEvents = false
            }
        }
    }

    /**
     * An instance of [EventSuppressor] that helps to suppress add and remove operation
     * if initiated by this list
     */
    private val eventSuppressor = EventSuppressor()

    /**
     * A [MutableList] that acts as a cache synchronized with the [CoreVector]. The list
     * will populate empty slots with nulls until an element is at the index requested.
     */
    internal val backingList = mutableListOfNull<E>(size)

    /**
     * Add event handler. Converts the added element to its public type and inserts it into the
     * cache at the given index, unless events are being suppressed. The element is closed afterwards.
     */
    private val elementAddedCallbackListener = CoreElementAddedCallbackListener { index, coreElement ->
        coreElement.use {
            if (!eventSuppressor.isSuppressingEvents) {
                // Inserting at the vector's own index keeps every cache slot aligned with the same
                // vector position.
                backingList.add(index.toInt(), it.convertToPublic() as E)
            }
        }
    }

    /**
     * Remove event handler. Disposes the removed element and removes the cached entry at the
     * given index, unless events are being suppressed.
     */
    private val elementRemovedCallbackListener = CoreElementRemovedCallbackListener { index, coreElement ->
        coreElement.dispose()
        // The removed element is disposed even when the event is suppressed; only the cache update
        // is skipped.
        if (!eventSuppressor.isSuppressingEvents) {
            backingList.removeAt(index.toInt())
        }
    }

    /**
     * Registered after backingList is sized to the vector, so event indices already match cache
     * slots.
     */
    init {
        coreVector.setElementAddedCallback(elementAddedCallbackListener)
        coreVector.setElementRemovedCallback(elementRemovedCallbackListener)
    }

    /**
     * Add the element using [CoreVector.insert] to the specified [index] in the underlying vector.
     *
     * @param element The element to add
     * @param index The index to add the element to
     */
    override fun add(index: Int, element: E) {
        // The cache is updated first; if the vector call throws, onException removes the entry
        // again. size reads the vector, which does not yet hold the element, so with 3 elements
        // index 3 appends.
        toInternalLambda(element).use {
            val coreElement = it as CoreElement
            backingList.add(index, element)
            eventSuppressor.withEventSuppression(
                action = {
                    if (index == size) coreVector.add(coreElement)
                    else coreVector.insert(index.toLong(), coreElement)
                },
                onException = {
                    backingList.removeAt(index)
                    throw it
                }
            )
        }
    }

    /**
     * Add [element] to the list if it passes type conversion to an object that is understood by
     * the underlying [CoreVector]
     *
     * @param element The element to add
     * @return Was the provided [element] added to the list
     */
    override fun add(element: E): Boolean {
        // The element is cached first; a failing vector add removes this last entry and rethrows.
        val result = toInternalLambda(element).use {
            val coreElement = it as CoreElement
            val added = backingList.add(element)
            eventSuppressor.withEventSuppression(
                { coreVector.add(coreElement) }, {
                    backingList.removeAt(backingList.lastIndex)
                    throw it
                }
            )
            added
        }
        return result
    }

    /**
     * Clears the underlying [CoreVector]
     */
    override fun clear() {
        // The cache is emptied first, and suppression keeps the remove callbacks from calling
        // removeAt on the now empty cache.
        backingList.clear()
        eventSuppressor.withEventSuppression({ coreVector.removeAll() })
    }

    /**
     * Clears the underlying cache
     */
    internal fun clearCache() {
        // Keeps the cache size but drops every converted element, so the next get converts again
        // from the vector.
        for (index in 0 until backingList.size) {
            backingList[index] = null
        }
    }

    /**
     * Gets the element at [index] conversion to public representation from the underlying [CoreVector].
     * If the element has already been loaded before it is retrieved from cache.
     *
     * @param index The index into the underlying [CoreVector] to retrieve the element
     */
    override operator fun get(index: Int): E {
        // A null slot means the element has not been converted yet; E is non-null, so null never
        // stands for a stored element.
        return when (val cached = backingList[index]) {
            null -> {
                val element = coreVector.at(index.toLong())
                element.use {
                    val item = it.convertToPublic() as E
                    backingList[index] = item
                    item
                }
            }
            else -> cached
        }
    }

    /**
     * Gets the number of elements in the underlying [CoreVector]. Casts the [Long] size to [Int]
     *
     * @return [Int] count of elements in the [CoreVector]
     */
    override val size: Int
        get() = coreVector.size.toInt()

    /**
     * Removes the element at [index] in the underlying vector.
     *
     * @param index The index of the element to remove, if the element hasn't been successfully
     * deserialized it will do so before returning the object.
     *
     * @return Either the serialized/deserialized object or the cached object.
     */
    override fun removeAt(index: Int): E =
        when (val cache = backingList.removeAt(index)) {
            // The cache entry is already gone, so the element is read from the vector before it is
            // removed there.
            null -> {
                val element = coreVector.at(index.toLong())
                element.use {
                    val item = it.convertToPublic() as E
                    // Suppressed because the cache slot was already removed; the callback would
                    // remove a second slot.
                    eventSuppressor.withEventSuppression({ coreVector.remove(index.toLong()) })
                    item
                }
            }

            else -> {
                eventSuppressor.withEventSuppression({ coreVector.remove(index.toLong()) })
                cache
            }
        }

    /**
     * Replaces the element at the specified [index] in the underlying [CoreVector] with the
     * specified [element]
     *
     * @return the element previously at the specified position
     */
    override fun set(index: Int, element: E): E {
        // Converting the old element before the vector entry is removed lets it be returned and
        // restored on failure.
        val retElement = get(index)
        toInternalLambda(element).use {
            val coreElement = it as CoreElement
            backingList[index] = element
            // Remove and insert both run suppressed because the cache already holds the new
            // element at index.
            eventSuppressor.withEventSuppression(
                action = {
                    coreVector.remove(index.toLong())
                    coreVector.insert(index.toLong(), coreElement)
                },
                onException = {
                    backingList[index] = retElement
                    throw it
                }
            )
        }
        return retElement
    }
}

/**
 * Helper extension to create a [MutableListImpl] instance from a [CoreVector].
 */
internal inline fun <reified E : Any> CoreVector.convertToPublic(): MutableListImpl<E> =
    MutableListImpl(this)

/**
 * Build a mutable list and populate will nulls so it is the specified size
 *
 * @param nullItemCount The amount of nulls and indices in the list
 * @return A [MutableList] of size [nullItemCount] of type E? with null values in each index
 */
internal fun <E> mutableListOfNull(nullItemCount: Int = 0): MutableList<E?> {
    // A count of 0 gives an empty list.
    val nullList = mutableListOf<E?>()
    repeat(nullItemCount) { nullList.add(null) }
    return nullList
}
