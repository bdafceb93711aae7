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
