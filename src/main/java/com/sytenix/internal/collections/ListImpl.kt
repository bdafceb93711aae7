package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement

/**
 * The private implementation of the List interface, which is meant to efficiently read
 * core elements from [coreArray].
 *
 * @param coreArray a core array with a measurable [CoreArray.size].
 * @param coreElementConverter a lambda function that converts a [coreArray] of `CoreElement`s
 * into public elements. If not given, or if it returns `null`, then the array values are converted
 * into public elements using [CoreElement.convertToPublic].
 */
internal class ListImpl<E>(
    internal val coreArray: CoreArray,
    private val coreElementConverter: CoreElementConverter<E>? = null
) : AbstractList<E>() {

    /**
     * The backing list is sized once from this value when the list is built.
     */
    override val size: Int
        get() = coreArray.size.toInt()

    // Convert each core element at first access and store the results in `backingList`.
    private val backingList = List(size) { index ->
        lazy {
            // Each index is converted at most once, on first access. The core element is closed
            // right after conversion, and a converter result of null falls through to the default
            // conversion.
            coreArray.at(index).use { coreElement ->
                coreElementConverter?.convertValueToPublic(coreElement!!)
                    ?: checkNotNull(coreElement) { "Elements of underlying CoreArray must not be null." }
                        .convertToPublic<Any?>()
            }
        }
    }

    /**
     * Returns the element at the specified [index] in the list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E = backingList[index].value as E
}
