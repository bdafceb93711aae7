package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArrayObservable

/**
 * A generic [List] backed by a [CoreArrayObservable], which contains objects of type [CoreElement].
 * The elements are converted from internal to public types.
 */
internal class ObservableListImpl<E>(
    val coreArrayObservable: CoreArrayObservable,
) : AbstractList<E>() {
    /**
     * All elements are converted once here, and each core element is closed after conversion.
     * Later vector changes never show in this list.
     */
    private val backingList: List<E> = List(coreArrayObservable.size.toInt()) { index ->
        coreArrayObservable.at(index.toLong()).use { element ->
            element.convertToPublic() as E
        }
    }

    /**
     * Gets the element at [index] from the underlying [CoreArrayObservable].
     *
     * @param index The index of the element into the [CoreArrayObservable]
     * @return An instance of [E]
     */
    override fun get(index: Int): E {
        // Reads the snapshot taken at construction, not the live array.
        return backingList[index]
    }

    /**
     * Gets the size count of the underlying [CoreArrayObservable]
     *
     * @return [Int] count of elements in the [CoreArrayObservable]
     */
    override val size: Int
        get() = backingList.size
}
