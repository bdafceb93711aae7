package com.sytenix.internal.collections

/**
 * An [Iterator] that can be reset.
 */
internal interface ResettableIterator<T>: Iterator<T> {

    /**
     * Resets the iterator
     */
    fun reset()
}

/**
 * A [ResettableIterator] over nothing.
 */
internal class EmptyResettableIterator<T> : ResettableIterator<T> {
    override fun hasNext(): Boolean = false

    override fun next(): T = throw NoSuchElementException()

    override fun reset() {}
}
